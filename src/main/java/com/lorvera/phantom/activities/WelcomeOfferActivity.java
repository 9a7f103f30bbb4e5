/*
 * Shows a subscription offer screen that loads subscription prices from Google Play Billing, puts
 * the weekly price into a localized terms-and-privacy message, and lets the user buy or restore a
 * subscription. A purchase or a restore fills shared fields with the plan, end time, token, price
 * and status, and callUserSubscriptionApi then posts those fields to the server through
 * SubscribePresenter. A null server answer triggers an OAuth token refresh through
 * OauthLoginPresenter, and the API_AFTER_REFRESH_TOKEN marker makes the subscription call run
 * again once the new token is saved. On success, the premium flag and end date are saved in
 * SessionManager and the screen closes. Tapping the close control opens a popup that repeats the
 * offer and builds its own copy of the terms text.
 */
package com.lorvera.phantom.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.SubscribePresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityWelcomeOfferBinding;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.ISubscribeView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gigamole.library.ShadowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, billing purchase, history and acknowledge listener, and view for
 * both presenters, so every callback lands on this instance and reads or writes the same fields.
 */
public class WelcomeOfferActivity extends com.lorvera.phantom.activities.BaseActivity implements View.OnClickListener, PurchasesUpdatedListener, PurchaseHistoryResponseListener, ISubscribeView, IOauthView, AcknowledgePurchaseResponseListener {
    private ActivityWelcomeOfferBinding binding;
    /**
     * A new popup is created on each tap of the close control and the field is null until then,
     * which is why every use checks it first.
     */
    private PopupWindow popupWindow;

    /**
     * Holds the last SKU list returned by the billing query and stays null until that answer
     * arrives; the popup builds its terms text only when this list is non-empty.
     */
    public List<SkuDetails> skuDetailsList;

    private BillingClient billingClient;
    private Purchase currentPurchase;


    /**
     * Maps each SKU id to its details. It is filled by the billing answer and filled again by the
     * popup, and both purchase buttons read the "com.phantom.special" entry from it.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    /**
     * Set to "SUBSCRIPTION" when the server call has to be retried after a token refresh;
     * onOauthSuccess checks this value and clears it.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    private SubscribePresenter subscribePresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    /**
     * The fields from here through purchaseToken hold the payload for the next subscription call.
     * The click handlers, handlePurchase or onPurchaseHistoryResponse set them, and
     * callUserSubscriptionApi and onSubscriptionSuccess read them.
     */
    private String Subscription = "";
    /**
     * Subscription end in epoch milliseconds, computed as the purchase time plus the plan length.
     */
    private long endTime = 0;
    private String inAppPurchase = "";
    /**
     * Holds "purchased" or "restored"; it is sent to the server, and onSubscriptionSuccess uses it
     * to pick the toast.
     */
    private String paymentStatus = "";
    private String amount = "";
    private String purchaseToken = "";
    private PurchaseHistoryRecord lastRecord;
    /**
     * Localized price strings as Play formats them, copied into amount for the chosen plan; they
     * stay empty until the SKU answer arrives.
     */
    private String weekPrice = "", monthPrice = "", yearPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarGradient(this, R.drawable.bg_status_bar_solid);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_offer);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        binding.tvRestorePurchases.setOnClickListener(this);
        inScrollViewHandler(binding.shadowLayout);

        subscribePresenter = new SubscribePresenter();
        subscribePresenter.setView(this);

        // Initialize the Google Play Billing Client
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases().setListener(this).build();
        // The client is built with pending purchases enabled and this activity as the purchase
        // listener, so completed purchases arrive in onPurchasesUpdated. Prices and the terms text
        // are built only after the connection reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // Fetch the product details and set the prices
                    List<String> skuList = new ArrayList<>();
                    // Four subscription SKUs are requested. Only the prices of special, 3months
                    // and yearly are kept below, while premium matters when restored history is
                    // mapped.
                    skuList.add("com.phantom.special");
                    skuList.add("com.phantom.premium");
                    skuList.add("com.phantom.3months");
                    skuList.add("com.phantom.yearly");

                    SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
                    skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

                    billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            // Stored so the popup can rebuild the same text from it later without
                            // a second query.
                            skuDetailsList = list;

                            Log.e("skuSize", String.valueOf(skuDetailsList.size()));


                            if (!list.isEmpty()) {

                                String currencySymbol = "";
                                float weekPriceAmount = 0.0f;

                                // Each pass overwrites currencySymbol, so the symbol of the last
                                // SKU in the list is the one used for the weekly price.
                                for (SkuDetails skuDetails : list) {
                                    mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);

                                    Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());
                                    currencySymbol = currency.getSymbol(Locale.getDefault());

                                    switch (skuDetails.getSku()) {
                                        case "com.phantom.special":
                                            weekPrice = skuDetails.getPrice();
                                            // Converts micros to units; for example, 4990000
                                            // micros gives 4.99f.
                                            weekPriceAmount = skuDetails.getPriceAmountMicros() / 1000000f;
                                            break;
                                        case "com.phantom.3months":
                                            monthPrice = skuDetails.getPrice();
                                            break;
                                        case "com.phantom.yearly":
                                            yearPrice = skuDetails.getPrice();
                                            break;
                                    }
                                }

                                String price = "";
                                if (!list.isEmpty()) {

                                    // The symbol's position follows the Play-formatted price of
                                    // the first SKU. With 4.99 formatted as "%.2f" in an English
                                    // locale, a first price that starts with a digit gives
                                    // "4.99€", and any other first price gives "$4.99".
                                    if (Character.isDigit(list.get(0).getPrice().charAt(0))) {
                                        price = String.format(Locale.getDefault(),
                                                "%.2f", weekPriceAmount).concat(currencySymbol);
                                    } else {
                                        price = currencySymbol.concat(String.format(Locale.getDefault(),
                                                "%.2f", weekPriceAmount));
                                    }
                                }

                                // #PAYWEEK# is replaced before any positions are computed, so all
                                // span offsets below are measured on the text with the price
                                // already in it.
                                String messageText = getString(R.string.text_tutorial_bottom_message)
                                        .replace("#PAYWEEK#", price);
                                SpannableString spannableString = new SpannableString(messageText);

                                int startTerms;
                                int endTerms;
                                int startPrivacy;
                                // The link phrases are found by searching the localized text, so
                                // this language check must match the wording in the string
                                // resource in use.
                                if (AppLanguageSetting.getDefaultLanguageCode().equals("fr")) {
                                    startTerms = messageText.indexOf("Conditions générales de Vente");
                                    endTerms = startTerms + "Conditions générales de Vente".length();
                                    startPrivacy = messageText.indexOf("Politique de confidentialité");
                                } else {
                                    startTerms = messageText.indexOf("Terms of Sale");
                                    endTerms = startTerms + "Terms of Sale".length();
                                    startPrivacy = messageText.indexOf("Privacy Policy");
                                }


                                // Opens the terms URL from the saved settings in an external web
                                // view.
                                ClickableSpan clickableSpanTerms = new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // Handle the click event for "Terms of Sale" link
                                        openExternalWebView(SessionManager.getSettingsData(WelcomeOfferActivity.this).getTerms_condition());
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(true); // Add underline to the link
                                        ds.setColor(getColor(R.color.colorWhite));
                                    }
                                };

                                ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // Handle the click event for "Privacy Policy" link
                                        openExternalWebView(SessionManager.getSettingsData(WelcomeOfferActivity.this).getConfidentiality());
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(true); // Add underline to the link
                                        ds.setColor(getColor(R.color.colorWhite));
                                    }
                                };

                                // Styled like the other links but with no click action, so the
                                // text it covers looks like a link.
                                ClickableSpan clickableSpanPlain = new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(true); // Add underline to the link
                                        ds.setColor(getColor(R.color.colorWhite));
                                    }
                                };


                                // The bold and plain ranges use fixed character offsets per
                                // language, unlike the searched link phrases, so they depend on
                                // the exact wording of the resource and on the length of the
                                // inserted price.
                                if (AppLanguageSetting.getDefaultLanguageCode().equals("fr")) {
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 46, 0);
                                    spannableString.setSpan(clickableSpanTerms, startTerms, endTerms, 0);
                                    // The privacy link runs from the start of its phrase to the
                                    // end of the text.
                                    spannableString.setSpan(clickableSpanPrivacy, startPrivacy, spannableString.length(), 0);

                                    spannableString.setSpan(clickableSpanPlain, 122, 189, 0);
                                } else {
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 38, 0);
                                    spannableString.setSpan(clickableSpanTerms, startTerms, endTerms, 0);
                                    spannableString.setSpan(clickableSpanPrivacy, startPrivacy, spannableString.length(), 0);

                                    spannableString.setSpan(clickableSpanPlain, 97, 152, 0);
                                }


                                binding.tvTermsAndPolicy.setText(spannableString);
                                // LinkMovementMethod lets the ClickableSpans receive taps, and the
                                // transparent highlight hides the tap background.
                                binding.tvTermsAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                                binding.tvTermsAndPolicy.setHighlightColor(Color.TRANSPARENT); // Remove the default link highlighting


                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes any offer popup when the activity returns to the foreground, for example after
        // the billing sheet or an external web page.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        // Handles three controls: the close control opens the offer popup, the try button starts
        // the weekly purchase, and the restore button queries purchase history.
        int id = v.getId();
        if (id == R.id.ivCross) {

            View popupView = getLayoutInflater().inflate(R.layout.welcome_offer_popup, null, false);

            TextView tvLoseFreeTrial = popupView.findViewById(R.id.tv_lose_free_trial);
            TextView tvTryForFreePOP = popupView.findViewById(R.id.tvTryForFreePOP);
            TextView tvTermsAndPolicy = popupView.findViewById(R.id.tvTermsAndPolicy);

            // Declining the trial closes both the popup and the activity.
            tvLoseFreeTrial.setOnClickListener(v1 -> {
                popupWindow.dismiss();
                finish();
            });

            tvTryForFreePOP.setOnClickListener(v1 -> {

                // inAppPurchase and amount must be set here because handlePurchase does not set
                // them. The server is told "com.phantom.premium" while the flow buys the
                // "com.phantom.special" SKU.
                inAppPurchase = "com.phantom.premium";
                amount = "";
                amount = weekPrice;

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(mSkuDetailsMap.get("com.phantom.special")).build();
                // The purchase result arrives asynchronously in onPurchasesUpdated.
                billingClient.launchBillingFlow(this, billingFlowParams);

            });

            ShadowLayout shadowLayout = popupView.findViewById(R.id.shadowLayout);
            inScrollViewHandler(shadowLayout);

            String price = "";
            // If the SKU list has not loaded yet, the popup opens with its terms view left as the
            // layout defines it.
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                String currencySymbol = "";
                float weekPriceAmount = 0.0f;

                // Refills the map and weekPrice from the stored list and uses the same symbol and
                // price rules as the billing answer in onCreate.
                for (SkuDetails skuDetails : skuDetailsList) {
                    mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);

                    Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());
                    currencySymbol = currency.getSymbol(Locale.getDefault());

                    if (skuDetails.getSku().equals("com.phantom.special")) {
                        weekPrice = skuDetails.getPrice();
                        weekPriceAmount = skuDetails.getPriceAmountMicros() / 1000000f;
                    }
                }


                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {

                    if (Character.isDigit(skuDetailsList.get(0).getPrice().charAt(0))) {
                        price = String.format(Locale.getDefault(),
                                "%.2f", weekPriceAmount).concat(currencySymbol);
                    } else {
                        price = currencySymbol.concat(String.format(Locale.getDefault(),
                                "%.2f", weekPriceAmount));
                    }
                }


                // Builds the same message and link spans as onCreate, applied to the popup's own
                // text view.
                String messageText = getString(R.string.text_tutorial_bottom_message)
                        .replace("#PAYWEEK#", price);
                SpannableString spannableString = new SpannableString(messageText);

                int startTerms;
                int endTerms;
                int startPrivacy;
                if (AppLanguageSetting.getDefaultLanguageCode().equals("fr")) {
                    startTerms = messageText.indexOf("Conditions générales de Vente");
                    endTerms = startTerms + "Conditions générales de Vente".length();
                    startPrivacy = messageText.indexOf("Politique de confidentialité");
                } else {
                    startTerms = messageText.indexOf("Terms of Sale");
                    endTerms = startTerms + "Terms of Sale".length();
                    startPrivacy = messageText.indexOf("Privacy Policy");
                }


                ClickableSpan clickableSpanTerms = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Handle the click event for "Terms of Sale" link
                        openExternalWebView(SessionManager.getSettingsData(WelcomeOfferActivity.this).getTerms_condition());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true); // Add underline to the link
                        ds.setColor(getColor(R.color.colorWhite));
                    }
                };

                ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Handle the click event for "Privacy Policy" link
                        openExternalWebView(SessionManager.getSettingsData(WelcomeOfferActivity.this).getConfidentiality());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true); // Add underline to the link
                        ds.setColor(getColor(R.color.colorWhite));
                    }
                };

                ClickableSpan clickableSpanPlain = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true); // Add underline to the link
                        ds.setColor(getColor(R.color.colorWhite));
                    }
                };


                // Uses fixed offsets as in onCreate, but here the French bold range ends at 48.
                if (AppLanguageSetting.getDefaultLanguageCode().equals("fr")) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 48, 0);
                    spannableString.setSpan(clickableSpanTerms, startTerms, endTerms, 0);
                    spannableString.setSpan(clickableSpanPrivacy, startPrivacy, spannableString.length(), 0);

                    spannableString.setSpan(clickableSpanPlain, 122, 189, 0);
                } else {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 38, 0);
                    spannableString.setSpan(clickableSpanTerms, startTerms, endTerms, 0);
                    spannableString.setSpan(clickableSpanPrivacy, startPrivacy, spannableString.length(), 0);

                    spannableString.setSpan(clickableSpanPlain, 97, 152, 0);
                }


                tvTermsAndPolicy.setText(spannableString);
                tvTermsAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                tvTermsAndPolicy.setHighlightColor(Color.TRANSPARENT); // Remove the default link highlighting


            }

            // The popup fills the window and is centred on the tapped view's window; onBackPressed
            // and onResume both dismiss it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else if (id == R.id.tvTryForFree) {


            // Starts the same weekly purchase as the popup's try button, with the same product id
            // and price recorded for the server.
            inAppPurchase = "com.phantom.premium";
            amount = "";
            amount = weekPrice;

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(mSkuDetailsMap.get("com.phantom.special")).build();
            billingClient.launchBillingFlow(this, billingFlowParams);
        } else if (id == R.id.tvRestorePurchases) {
            // Set before the query so that the server call and the success toast treat the result
            // as a restore.
            paymentStatus = "restored";
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first and leaves the screen only when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Results that are not OK, such as a user cancel, are ignored; each returned purchase is
        // handled in turn.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only the PURCHASED state counts, so a pending purchase that arrives here is skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            currentPurchase = purchase;
            Subscription = "premium";
            // Weekly end time is 86,400,000 ms × 7 = 604,800,000 ms after the purchase time; the
            // 1000L keeps the product in long arithmetic.
            endTime = currentPurchase.getPurchaseTime() + (24 * 60 * 60 * 1000L * 7);
            purchaseToken = currentPurchase.getPurchaseToken();
            paymentStatus = "purchased";
            // The server call is sent before acknowledgement, and the acknowledgement is requested
            // whatever the server answers.
            callUserSubscriptionApi();
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    private void callUserSubscriptionApi() {
        // Nothing is sent when no token is stored.
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(WelcomeOfferActivity.this);
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {

                HashMap<String, RequestBody> param = new HashMap<>();
                HashMap<String, String> header = new HashMap<>();

                // Formats the end time in UTC as yyyy-MM-dd'T'HH:mm:ss with no zone suffix; for
                // example, endTime 0 becomes 1970-01-01T00:00:00.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Calendar calEndDateTime = Calendar.getInstance();
                calEndDateTime.setTimeInMillis(endTime);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                String apiEndDate = sdf.format(calEndDateTime.getTime());

                // The header value is the stored token type, a space, then the access token.
                header.put("Authorization",
                        responseOauthLogin.getToken_type()
                                + " "
                                + responseOauthLogin.getAccess_token());

                // Every field is sent as a multipart text part under a fixed key.
                param.put("subscription", RequestBody.create(MediaType.parse("multipart/form-data"), Subscription));
                param.put("end_date", RequestBody.create(MediaType.parse("multipart/form-data"), apiEndDate));
                param.put("payment_id", RequestBody.create(MediaType.parse("multipart/form-data"), purchaseToken));
                param.put("payment_gateway", RequestBody.create(MediaType.parse("multipart/form-data"), "Google Play"));
                param.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
                param.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), amount));
                param.put("in_app_product_id", RequestBody.create(MediaType.parse("multipart/form-data"), inAppPurchase));
                param.put("payment_status", RequestBody.create(MediaType.parse("multipart/form-data"), paymentStatus));

                // The progress bar stays up until onSubscriptionSuccess receives a non-null
                // response and dismisses it.
                loadProgressBar(this, getString(R.string.msg_please_wait));

                subscribePresenter.userSubscription(this, param, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        if (list != null && !list.isEmpty()) {
            // The last entry of the history list is taken as the subscription to restore, and
            // earlier entries are ignored.
            int index = (list.size() - 1);
            lastRecord = list.get(index);
            // Each known plan sets the product id, price, label and length. An unknown SKU leaves
            // those fields as they were, and only the token is replaced.
            switch (lastRecord.getSku()) {
                case "com.phantom.3months":
                    inAppPurchase = "com.phantom.3months";
                    amount = "";
                    amount = monthPrice;
                    Subscription = "3month";
                    // 90 days is 86,400,000 ms × 90 = 7,776,000,000 ms.
                    endTime = lastRecord.getPurchaseTime() + (24 * 60 * 60 * 1000L * (30 * 3));
                    break;
                case "com.phantom.yearly":
                    inAppPurchase = "com.phantom.yearly";
                    amount = "";
                    amount = yearPrice;
                    Subscription = "1year";
                    // 365 days is 86,400,000 ms × 365 = 31,536,000,000 ms.
                    endTime = lastRecord.getPurchaseTime() + (24 * 60 * 60 * 1000L * 365);
                    break;
                case "com.phantom.premium":
                // Both weekly SKUs are restored as "com.phantom.premium" at the weekly price.
                case "com.phantom.special":
                    inAppPurchase = "com.phantom.premium";
                    amount = "";
                    amount = weekPrice;
                    Subscription = "premium";
                    endTime = lastRecord.getPurchaseTime() + (24 * 60 * 60 * 1000L * 7);
                    break;
            }

            purchaseToken = lastRecord.getPurchaseToken();

            // Only a plan whose computed end is still in the future is restored. For example, a
            // weekly plan bought eight days ago ends one day in the past, so the error toast
            // appears instead.
            if (endTime > System.currentTimeMillis()) {
                callUserSubscriptionApi();
            } else {
                new CustomToastNotification(this, getString(R.string.restore_error));
            }

        } else {
            new CustomToastNotification(this, getString(R.string.restore_error));
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void enableLoadingBar(boolean enable, String msg) {

    }

    @Override
    public void onErrorToast(String msg) {

    }

    @Override
    public void onError(String msg) {
        // Parses the error text as JSON and shows its "message" field, or an empty string when
        // that field is absent; text that is not JSON only prints a stack trace.
        try {
            JSONObject jsonObjectError = new JSONObject(msg);
            String title = "", message = "";

            if (jsonObjectError.has("title")) {
                title = jsonObjectError.getString("title");
            }
            if (jsonObjectError.has("message")) {
                message = jsonObjectError.getString("message");
            }
            new CustomToastNotification(WelcomeOfferActivity.this, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only after callUserSubscriptionApi found a stored token, which this method reuses
     * for the refresh token and the header.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection2(this)) {

            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> param = new HashMap<>();
            param.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            param.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            param.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            param.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization",
                    responseOauthLogin.getToken_type()
                            + " "
                            + responseOauthLogin.getAccess_token());
            // The new token arrives in onOauthSuccess.
            oauthLoginPresenter.oauthLogin(this, param, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin response) {

        // The new token is saved before the retry so that callUserSubscriptionApi reads it.
        SessionManager.saveTokenDetail(WelcomeOfferActivity.this, response);

        // The marker is cleared before the retry, so another null answer sets it again and starts
        // a new refresh.
        if (API_AFTER_REFRESH_TOKEN.equals("SUBSCRIPTION")) {
            API_AFTER_REFRESH_TOKEN = "";
            callUserSubscriptionApi();
        }
    }

    @Override
    public void onSocialLoginRegister(String response) {

    }

    @Override
    public void onSubscriptionSuccess(ResponseDefault response) {
        // A null response is treated as an expired token: the retry is marked and a refresh is
        // requested.
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "SUBSCRIPTION";
            callRefreshToken();
        } else {
            dismissProgressBar();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            // Saves the premium flag, the end date in the same UTC format as the request, and a
            // revealed-post count reset to 0.
            SessionManager.setUserPremiumStatus(this, true);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calEndDateTime = Calendar.getInstance();
            calEndDateTime.setTimeInMillis(endTime);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SessionManager.setPremiumEndDate(this, sdf.format(calEndDateTime.getTime()));

            ModelUserInfo modelUserInfo = SessionManager.getUserInfo(this);
            modelUserInfo.setRevealedPostCount(0);
            SessionManager.saveUserInfo(this, modelUserInfo);

            // Because the popup has just been dismissed, onBackPressed here closes the activity
            // after the toast.
            if (paymentStatus.equals("restored")) {
                new CustomToastNotification(this, getString(R.string.restore_success));
                onBackPressed();
            } else {
                new CustomToastNotification(this, response.getMessage());
                onBackPressed();
            }
        }
    }

    @Override
    public void onPostRevealedSuccess(ResponseDefault response) {

    }


    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }
}
