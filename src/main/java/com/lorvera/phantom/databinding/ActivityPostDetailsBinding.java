/*
 * Holds typed references to the views of the activity_post_details layout and provides static
 * inflate and bind factories for it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the one that takes it. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_post_details. The
 * constructor only stores the fourteen views it is given, and the fields are final.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvera.phantom.R;

public abstract class ActivityPostDetailsBinding extends ViewDataBinding {

    /**
     * An AppCompatEditText rather than a plain EditText, so callers get the AppCompat-specific API
     * on it.
     */
    @NonNull
    public final AppCompatEditText etComment;

    /**
     * Four ImageView fields follow in a row. They share a type, so their constructor arguments are
     * interchangeable to the compiler.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivScrollBottom;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout llSendComment;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Two RecyclerView fields exist, recyclerView and rvPostDetails. Each needs its own adapter
     * and layout manager from the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlHeaderPostDetails;

    /**
     * Two RelativeLayout fields, rlHeaderPostDetails and rlUsersList, are likewise distinguished
     * only by argument position.
     */
    @NonNull
    public final RelativeLayout rlUsersList;

    @NonNull
    public final RecyclerView rvPostDetails;

    /**
     * The SwipeRefreshLayout's refresh listener and refreshing state are left to the caller.
     */
    @NonNull
    public final SwipeRefreshLayout srlPostDetails;

    @NonNull
    public final TextView tvCommentTitle;

    /**
     * An AppCompatTextView, unlike tvCommentTitle, which is exposed as a plain TextView.
     */
    @NonNull
    public final AppCompatTextView txtMsg;

    /**
     * Fields are assigned in parameter order. A subclass must keep the four ImageViews, two
     * RelativeLayouts and two RecyclerViews in exactly this sequence, because swaps among
     * same-typed views would still compile.
     */
    protected ActivityPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatEditText etComment, ImageView ivBack, ImageView ivCamera,
                                         ImageView ivScrollBottom, ImageView ivSend, LinearLayout llSendComment,
                                         ProgressBar progressBar, RecyclerView recyclerView,
                                         RelativeLayout rlHeaderPostDetails, RelativeLayout rlUsersList,
                                         RecyclerView rvPostDetails, SwipeRefreshLayout srlPostDetails,
                                         TextView tvCommentTitle, AppCompatTextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.ivCamera = ivCamera;
        this.ivScrollBottom = ivScrollBottom;
        this.ivSend = ivSend;
        this.llSendComment = llSendComment;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlHeaderPostDetails = rlHeaderPostDetails;
        this.rlUsersList = rlUsersList;
        this.rvPostDetails = rvPostDetails;
        this.srlPostDetails = srlPostDetails;
        this.tvCommentTitle = tvCommentTitle;
        this.txtMsg = txtMsg;
    }

    /**
     * With attachToRoot true, LayoutInflater adds the result to root. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPostDetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater,
                R.layout.activity_post_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is returned detached and without container layout
     * parameters.
     */
    @NonNull
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPostDetailsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater,
                R.layout.activity_post_details, null, false, component);
    }

    /**
     * For a view already inflated from activity_post_details.
     */
    public static ActivityPostDetailsBinding bind(@NonNull View view) {
        return ActivityPostDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view was inflated from this layout.
        return (ActivityPostDetailsBinding) bind(component, view, R.layout.activity_post_details);
    }
}
