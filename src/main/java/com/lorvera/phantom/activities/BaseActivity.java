/*
 * Shared plumbing for the app's screens: one progress dialog at a time, keyboard helpers, camera
 * and gallery pickers that leave their result in the static captureMediaFile, status bar styling,
 * and default IOauthView callbacks. Purchases go through one BillingClient built on first use:
 * showPremiumPopup or startInAppFlow first set inAppPurchase, launchPurchase queries the product
 * and opens the store flow, and purchasesUpdatedListener passes each finished purchase to
 * handleInAppPurchase, which fills the purchase fields and calls back into HomeActivity or
 * SettingActivity. Error callbacks read the server's JSON bodies, and an account-deactivated
 * answer ends in userLogoutDeleteAccount, which clears the session and restarts the task at the
 * sign-in screen.
 */
package com.lorvera.phantom.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.PremiumPagerAdapter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of every screen: loader, keyboard, camera and gallery, status bar, the premium popup and its
 * purchase, the account-deactivated dialog and logout, and the IView/IOauthView callbacks a screen
 * does not declare itself.
 */
public class BaseActivity extends AppCompatActivity implements IOauthView {

    /**
     * Comma-separated ids of blocked users, sent as "block_list" ("" when none).
     */
    public static String blockList = "";

    /**
     * The picked or captured image. Static, so that the next screen (post editor, sign-up step)
     * reads the image the previous one picked. The camera writes into this Uri (result 1001); the
     * gallery result (1002) brings its own Uri in the data Intent.
     */
    public static Uri captureMediaFile;

    /**
     * The premium popup now on screen, kept so that a second showPremiumPopup call can dismiss the
     * first and the refusal button can close it.
     */
    protected PopupWindow popupWindow;

    /**
     * Purchase details read by HomeActivity.updateUserSubscription() and
     * SettingActivity.callUserSubscriptionApi(). endTime is in epoch milliseconds.
     */
    protected long endTime;
    /**
     * Filled by handleInAppPurchase and launchPurchase: subscription is "one_time" or "premium",
     * paymentStatus "purchased", amount the store's formatted price, and inAppPurchase the key
     * chosen before the flow starts, which decides whether the purchase is consumed or
     * acknowledged.
     */
    protected String subscription = "", purchaseToken = "", amount = "", inAppPurchase = "", paymentStatus = "";

    /**
     * At most one dialog at a time: loadProgressBar dismisses any earlier one before it creates
     * the next.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the first product query; querySkuDetails builds it once and every later purchase
     * reuses the same client and listener.
     */
    private BillingClient billingClient;
    /**
     * Main-thread handler for the pulse animation; onDestroy removes all its callbacks, which is
     * the only thing that stops the self-reposting loop of inScrollViewHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called by the billing library when a purchase flow ends; only an OK result with a non-null
     * list is handled, each purchase in turn, and cancelled or failed flows change nothing.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handleInAppPurchase(purchase);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any caller may pass a message in the "show_alert_success" extra; the screen then opens
        // with it in a dialog that OK dismisses.
        if (getIntent().hasExtra("show_alert_success")) {
            new AlertDialog.Builder(this)
                    .setMessage(getIntent().getStringExtra("show_alert_success"))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the pulse loop before the views go away; without it the runnable would keep
        // reposting itself every two seconds after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // A dialog still showing is dismissed here so it does not outlive the window it belongs
        // to.
        dismissProgressBar();
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The context becomes the dialog's owner, so it must be a live activity; the dialog can't be
     * cancelled by the user and stays until dismissProgressBar or the next call.
     */
    public void loadProgressBar(Context context, String message) {
        dismissProgressBar();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so the field never keeps a dismissed
        // dialog.
        progressDialog = null;
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token; any view attached to the focused window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(Context context, View view) {
        // Focus comes first so that the input method has a field to attach to.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The camera saves the photo into a new media store entry, kept in captureMediaFile.
     */
    public void openCamera() {
        ContentValues values = new ContentValues();
        // The title is IMG_ followed by the current time in milliseconds; the entry exists before
        // the camera starts so its Uri can be handed over as the output target.
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        captureMediaFile = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureMediaFile);
        // 1001 and 1002 are the request codes that a screen's onActivityResult tells apart.
        startActivityForResult(intent, 1001);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1002);
    }

    /**
     * Turns the pixels of a photo upright as its EXIF orientation says, in the same file.
     */
    public File getCorrectOrientationFromImage(File file) throws IOException {
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        int degrees;
        // Only the three pure rotations are handled; normal, missing, mirrored and transposed
        // orientations return the file untouched.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The last argument smooths the resampled pixels; at 90 and 270 degrees width and height
        // swap, so a 4000x3000 photo becomes 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The original file is overwritten at JPEG quality 100; the compressed output carries no
        // EXIF data, so its pixels are read as upright.
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    public int getPixelValue(Context context, int dp) {
        // dp times screen density, rounded: 16 dp at density 2.75 is 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the given drawable behind a transparent status bar.
     */
    public static void setStatusBarGradient(Activity activity, int drawableRes) {
        Window window = activity.getWindow();
        // The flag lets the window paint behind the status bar, so with a transparent bar colour
        // the window's background drawable shows there.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }

    /**
     * Gives the call-to-action view (a ShadowLayout) a short pulse every two seconds while the
     * screen lives.
     */
    public void inScrollViewHandler(View view) {
        // Starts at once and reposts itself every 2000 ms: 300 ms growing to 105 %, then 300 ms
        // back to full size. Each call starts a further loop on the shared handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300)
                        .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(300));
                handler.postDelayed(this, 2000);
            }
        });
    }

    public void openExternalWebView(String url) {
        // The system picks the app that opens the url; no chooser is shown.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Premium until the saved end date (UTC); an expired premium is cleared.
     */
    public static boolean isUserPremium(Context context) {
        // The saved flag is checked first, so no date is parsed for a user who is not premium.
        if (!SessionManager.getUserPremiumStatus(context)) {
            return false;
        }
        boolean isPremium = false;
        String endDate = SessionManager.getPremiumEndDate(context);
        if (endDate != null) {
            // The end date must match this pattern exactly and is read as UTC; a null date, an
            // unreadable one or one already past leaves isPremium false.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                isPremium = sdf.parse(endDate).after(new Date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A lapsed or unreadable premium clears the stored status, so later calls return false at
        // the flag check.
        if (!isPremium) {
            SessionManager.clearUserPremiumStatus(context);
        }
        return isPremium;
    }

    /**
     * The flag emoji of an ISO 3166 alpha-2 code in upper case, for example "FR".
     */
    public static String getFlag(String countryCode) {
        // Regional indicator letters start at 0x1F1E6 for A, and each letter moves by its distance
        // from 'A' (0x41): for "FR", F is 5 giving 0x1F1EB and R is 17 giving 0x1F1F7, and the
        // pair renders as one flag. The code needs at least two characters, each 'A' to 'Z'.
        int flagOffset = 0x1F1E6, asciiOffset = 0x41;
        int firstLetter = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset;
        int secondLetter = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * The premium offer: the feature slides above the welcome offer's buttons. "Try" starts the
     * weekly subscription; the other choice closes the popup and counts the refusal.
     */
    public void showPremiumPopup() {
        // Only one popup at a time: an open one is closed before the new one is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PremiumPagerAdapter(this));
        // Height 0 with weight 1 gives the slides all the height the offer view leaves free.
        content.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View offerView = getLayoutInflater().inflate(R.layout.welcome_offer_popup, content, false);
        content.addView(offerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every opening of the popup starts another pulse loop on the shared handler.
        inScrollViewHandler(offerView.findViewById(R.id.shadowLayout));

        offerView.findViewById(R.id.tv_lose_free_trial).setOnClickListener(v -> {
            // Adds one to the refusal count stored in the session before closing.
            SessionManager.savePremiumCloseCount(this, SessionManager.getPremiumCloseCount(this) + 1);
            popupWindow.dismiss();
        });
        offerView.findViewById(R.id.tvTryForFreePOP).setOnClickListener(v -> {
            // Set before the flow starts: handleInAppPurchase reads this key, not the bought
            // product, and any key other than the reveal takes the subscription path.
            inAppPurchase = "com.phantom.premium";
            launchPurchase("com.phantom.special", BillingClient.SkuType.SUBS);
        });

        // A separate query only to fill in the price; when the store returns no details the
        // listener never runs and the terms view keeps the text its layout gave it.
        querySkuDetails("com.phantom.special", BillingClient.SkuType.SUBS, (result, skuDetailsList) ->
                showOfferTerms(offerView.findViewById(R.id.tvTermsAndPolicy), skuDetailsList.get(0).getPrice()));

        // Full screen and focusable, so touches and the back key go to the popup first.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Buys the one-time reveal of an anonymous post.
     */
    public void startInAppFlow() {
        // Set before launching so that handleInAppPurchase consumes this purchase instead of
        // acknowledging it.
        inAppPurchase = "com.phantom.reveal";
        launchPurchase("com.phantom.reveal", "inapp");
    }

    private void launchPurchase(String sku, String skuType) {
        // The flow starts only once details arrive; with none, querySkuDetails never calls back
        // and nothing visible happens. amount keeps the store's formatted price text.
        querySkuDetails(sku, skuType, (result, skuDetailsList) -> {
            amount = skuDetailsList.get(0).getPrice();
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0)).build();
            billingClient.launchBillingFlow(BaseActivity.this, flowParams);
        });
    }

    /**
     * Connects to the store and hands on the product's details, when the store has them.
     */
    private void querySkuDetails(String sku, String skuType, SkuDetailsResponseListener listener) {
        if (billingClient == null) {
            // Built once; the pending-purchases switch must be set before the library lets the
            // client be built, and the shared listener receives every purchase result.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases().setListener(purchasesUpdatedListener).build();
        }
        // A connection is started on each call; the product query itself runs in the setup
        // callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup drops the request without a callback; a disconnect is ignored as
                // well, so the next query connects again.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(Collections.singletonList(sku)).setType(skuType);
                billingClient.querySkuDetailsAsync(params.build(), (result, skuDetailsList) -> {
                    // The listener only ever sees an OK result with at least one product, which is
                    // why callers may read get(0).
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        listener.onSkuDetailsResponse(result, skuDetailsList);
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The offer's terms, as the welcome offer writes them: the weekly price, and the terms of sale
     * and the privacy policy opening their pages.
     */
    private void showOfferTerms(TextView terms, String price) {
        // #PAYWEEK# in the string resource is replaced by the store's weekly price.
        String text = getString(R.string.text_tutorial_bottom_message).replace("#PAYWEEK#", price);
        SpannableString spannableString = new SpannableString(text);
        // Link words are matched in the app language: French uses the French titles and every
        // other language the English ones; a title not found in the text gets no link.
        boolean french = AppLanguageSetting.getDefaultLanguageCode().equals("fr");
        String[] links = {french ? "Conditions générales de Vente" : "Terms of Sale",
                french ? "Politique de confidentialité" : "Privacy Policy"};
        for (int i = 0; i < links.length; i++) {
            boolean isTerms = i == 0;
            int start = text.indexOf(links[i]);
            if (start < 0) {
                continue;
            }
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The url is read from the saved settings at click time, not when the text is
                    // built.
                    ModelGeneralSetting settings = SessionManager.getSettingsData(BaseActivity.this);
                    openExternalWebView(isTerms ? settings.getTerms_condition() : settings.getConfidentiality());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(Color.WHITE);
                }
            }, start, start + links[i].length(), 0);
        }
        terms.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A reveal is consumed, so that it can be bought again; a subscription runs 7 days and is
     * acknowledged. Then the screen sends the purchase to the server.
     */
    private void handleInAppPurchase(Purchase purchase) {
        // Any state other than PURCHASED, such as pending, is skipped and no field changes.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        purchaseToken = purchase.getPurchaseToken();
        paymentStatus = "purchased";
        // The branch follows the key set before the flow, not the product named in the purchase.
        if (inAppPurchase.equals("com.phantom.reveal")) {
            subscription = "one_time";
            // For a reveal the end time is the purchase moment itself.
            endTime = purchase.getPurchaseTime();
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            // The server hears of the purchase only after a successful consume; a failed consume
            // sends nothing.
            billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    sendPurchase();
                }
            });
        } else {
            subscription = "premium";
            // Seven days of 86,400,000 ms each: 604,800,000 ms added to the purchase time.
            endTime = purchase.getPurchaseTime() + (24 * 60 * 60 * 1000L * 7);
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build();
                // The acknowledge result is not checked, and sendPurchase runs without waiting for
                // it.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                });
            }
            sendPurchase();
        }
    }

    private void sendPurchase() {
        // Only these two screens pass purchases on; on any other screen the fields are filled but
        // no server call is made.
        if (this instanceof HomeActivity) {
            ((HomeActivity) this).updateUserSubscription();
        } else if (this instanceof SettingActivity) {
            ((SettingActivity) this).callUserSubscriptionApi();
        }
    }

    /**
     * Shows why the account is blocked; the only way on is back to the sign-in screen.
     * The message is the server's 401 body ({"active":false,"title":...,"message":...}) or plain
     * text.
     */
    @Override
    public void dialogAccountDeactivate(String message) {
        // Any loader is closed first so the dialog is not left behind it.
        dismissProgressBar();
        String title = getString(R.string.text_warning);
        String text = message;
        try {
            // A JSON body gives the title and message, and without "message" the text is empty; a
            // plain-text body throws here, keeping the warning title and the raw text.
            JSONObject jsonObject = new JSONObject(message);
            title = jsonObject.optString("title", title);
            text = jsonObject.optString("message", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Not cancelable: OK is the only way out, and it logs out.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> userLogoutDeleteAccount())
                .show();
    }

    /**
     * Forgets the signed-in user and goes back to the sign-in screen.
     */
    public void userLogoutDeleteAccount() {
        // The static block list is reset with the session so it does not carry over to the next
        // account.
        SessionManager.clearAll(this);
        blockList = "";
        Intent intent = new Intent(this, LoginPhoneActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen of the task, so back can't return to the
        // signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void enableLoadingBar(boolean isLoading, String message) {
        // Presenters drive the shared loader through this flag: true shows it with the message,
        // false hides it.
        if (isLoading) {
            loadProgressBar(this, message);
        } else {
            dismissProgressBar();
        }
    }

    /**
     * The error is the server's 401 body, whose message (else its title) is shown, or a plain
     * message; null shows nothing.
     */
    @Override
    public void onError(String error) {
        dismissProgressBar();
        if (error == null) {
            return;
        }
        // A JSON body shows its "message", else its "title", else an empty toast; text that is not
        // JSON is shown as it is.
        String message = error;
        try {
            JSONObject jsonObject = new JSONObject(error);
            message = jsonObject.optString("message", "");
            if (message.isEmpty()) {
                message = jsonObject.optString("title", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CustomToastNotification(this, message);
    }

    @Override
    public void onErrorToast(String errorMessage) {
        // Shown as it arrives, with no parsing.
        new CustomToastNotification(this, errorMessage);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSocialLoginRegister(String data) {
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        // Stores the token pair in the session, from which later requests build their
        // Authorization header.
        SessionManager.saveTokenDetail(this, responseOauthLogin);
    }
}
