/*
 * Holds typed references to the views of the activity_notification_setting layout and provides
 * static factories that inflate or bind that layout. Each factory without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_notification_setting. The constructor only stores the views a subclass hands
 * it, and every field is final, so the references are fixed once construction ends.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {

    /**
     * Unlike the other fields this is a binding rather than a View: the views of the included
     * toolbar layout are reached through its own fields.
     */
    @NonNull
    public final ToolbarGradiantBackBinding includeLayout;

    /**
     * The five ConstraintLayout fields, including the four that follow, are row containers, each
     * paired with one of the SwitchCompat fields below.
     */
    @NonNull
    public final ConstraintLayout llNewKiss;

    @NonNull
    public final ConstraintLayout llNewMessage;

    @NonNull
    public final ConstraintLayout llNewRequest;

    @NonNull
    public final ConstraintLayout llNewRequest1;

    @NonNull
    public final ConstraintLayout llTeamPhantom;

    /**
     * The switches only expose the widgets; reading or reacting to their checked state is left to
     * whoever holds this binding.
     */
    @NonNull
    public final SwitchCompat switchNewKiss;

    @NonNull
    public final SwitchCompat switchNewMessage;

    @NonNull
    public final SwitchCompat switchNewRequest;

    @NonNull
    public final SwitchCompat switchNewRequest1;

    @NonNull
    public final SwitchCompat switchTeamPhantom;

    /**
     * The text fields come in pairs such as txt1 and txt11. Both members of a pair have the same
     * type, so mixing them up would still compile.
     */
    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt11;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt21;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txt31;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt41;

    @NonNull
    public final TextView txt5;

    @NonNull
    public final TextView txt51;

    @NonNull
    public final TextView txtDes;

    /**
     * _localFieldCount is handed to ViewDataBinding, which uses it to size its table of observed
     * fields. The remaining arguments are copied field by field in parameter order. A subclass
     * must pass the views in exactly this order, because many parameters share a type and a
     * swapped argument would compile without error.
     */
    protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ToolbarGradiantBackBinding includeLayout, ConstraintLayout llNewKiss,
                                                 ConstraintLayout llNewMessage, ConstraintLayout llNewRequest,
                                                 ConstraintLayout llNewRequest1, ConstraintLayout llTeamPhantom,
                                                 SwitchCompat switchNewKiss, SwitchCompat switchNewMessage,
                                                 SwitchCompat switchNewRequest, SwitchCompat switchNewRequest1,
                                                 SwitchCompat switchTeamPhantom, TextView txt1, TextView txt11,
                                                 TextView txt2, TextView txt21, TextView txt3, TextView txt31,
                                                 TextView txt4, TextView txt41, TextView txt5, TextView txt51,
                                                 TextView txtDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.llNewKiss = llNewKiss;
        this.llNewMessage = llNewMessage;
        this.llNewRequest = llNewRequest;
        this.llNewRequest1 = llNewRequest1;
        this.llTeamPhantom = llTeamPhantom;
        this.switchNewKiss = switchNewKiss;
        this.switchNewMessage = switchNewMessage;
        this.switchNewRequest = switchNewRequest;
        this.switchNewRequest1 = switchNewRequest1;
        this.switchTeamPhantom = switchTeamPhantom;
        this.txt1 = txt1;
        this.txt11 = txt11;
        this.txt2 = txt2;
        this.txt21 = txt21;
        this.txt3 = txt3;
        this.txt31 = txt31;
        this.txt4 = txt4;
        this.txt41 = txt41;
        this.txt5 = txt5;
        this.txt51 = txt51;
        this.txtDes = txtDes;
    }

    /**
     * When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root. When it is
     * false, root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityNotificationSettingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. inflateInternal inflates the layout id and returns the
     * binding created for it, which is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters from a container are applied to the root
     * view.
     */
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityNotificationSettingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent together with false means the returned root view is detached, and the
        // caller must add it to a hierarchy itself.
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from this layout, rather than inflating a new
     * one.
     */
    public static ActivityNotificationSettingBinding bind(@NonNull View view) {
        return ActivityNotificationSettingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for the given layout id. The cast holds only
        // if view really comes from activity_notification_setting.
        return (ActivityNotificationSettingBinding) bind(component, view, R.layout.activity_notification_setting);
    }
}
