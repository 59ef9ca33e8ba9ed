/*
 * Looks up the views of the fragment_basic_info layout by id once and keeps each one as a public
 * final field, so callers reach them without searching the tree again. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or hand an already
 * inflated root straight to bind. bind checks every required id in a fixed order and throws on the
 * first absent one, so an instance exists only when all thirty views were found and the root is a
 * ScrollView.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Every reference is final and set once by the private constructor, so a binding stays tied to the
 * one view tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class FragmentBasicInfoBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and handed out through getRoot with its ScrollView type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llBloodContainer;

    @NonNull
    public final LinearLayout llFatContainer;

    @NonNull
    public final LinearLayout llHeaderCc;

    @NonNull
    public final LinearLayout llHyperContainer;

    @NonNull
    public final LinearLayout llJichudaixie;

    @NonNull
    public final LinearLayout llLabourIntensity;

    @NonNull
    public final LinearLayout llMid;

    @NonNull
    public final LinearLayout llNotSureContainer;

    /**
     * Holds a TextView, although the neighbouring fields with the same prefix hold LinearLayouts;
     * bind looks it up as a TextView.
     */
    @NonNull
    public final TextView llNotSureTag;

    @NonNull
    public final LinearLayout llPressureContainer;

    @NonNull
    public final LinearLayout llStartContainer;

    @NonNull
    public final RelativeLayout rlTopCc;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBloodFlag;

    @NonNull
    public final TextView tvBloodValue;

    /**
     * Typed as FontTextView, so the view under tv_bmi must be that class or a subclass; a plain
     * TextView there makes the assignment in bind fail with a ClassCastException.
     */
    @NonNull
    public final FontTextView tvBmi;

    @NonNull
    public final TextView tvFatFlag;

    @NonNull
    public final TextView tvFatValue;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvLabourIntensity;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPressureTag;

    @NonNull
    public final TextView tvPressureValue;

    @NonNull
    public final FontTextView tvStandardCalory;

    @NonNull
    public final TextView tvWeight;

    /**
     * Typed only as View, so any kind of view under view_line passes bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null; the constructor stores the references without checks of its own.
     */
    private FragmentBasicInfoBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clHeader,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llBloodContainer,
            @NonNull LinearLayout llFatContainer, @NonNull LinearLayout llHeaderCc,
            @NonNull LinearLayout llHyperContainer, @NonNull LinearLayout llJichudaixie,
            @NonNull LinearLayout llLabourIntensity, @NonNull LinearLayout llMid,
            @NonNull LinearLayout llNotSureContainer, @NonNull TextView llNotSureTag,
            @NonNull LinearLayout llPressureContainer, @NonNull LinearLayout llStartContainer,
            @NonNull RelativeLayout rlTopCc, @NonNull TextView tvBirthday,
            @NonNull TextView tvBloodFlag, @NonNull TextView tvBloodValue, @NonNull FontTextView tvBmi,
            @NonNull TextView tvFatFlag, @NonNull TextView tvFatValue, @NonNull TextView tvGender,
            @NonNull TextView tvHeight, @NonNull TextView tvLabourIntensity, @NonNull TextView tvNickname,
            @NonNull TextView tvPressureTag, @NonNull TextView tvPressureValue,
            @NonNull FontTextView tvStandardCalory, @NonNull TextView tvWeight,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clHeader = clHeader;
        this.ivAvatar = ivAvatar;
        this.llBloodContainer = llBloodContainer;
        this.llFatContainer = llFatContainer;
        this.llHeaderCc = llHeaderCc;
        this.llHyperContainer = llHyperContainer;
        this.llJichudaixie = llJichudaixie;
        this.llLabourIntensity = llLabourIntensity;
        this.llMid = llMid;
        this.llNotSureContainer = llNotSureContainer;
        this.llNotSureTag = llNotSureTag;
        this.llPressureContainer = llPressureContainer;
        this.llStartContainer = llStartContainer;
        this.rlTopCc = rlTopCc;
        this.tvBirthday = tvBirthday;
        this.tvBloodFlag = tvBloodFlag;
        this.tvBloodValue = tvBloodValue;
        this.tvBmi = tvBmi;
        this.tvFatFlag = tvFatFlag;
        this.tvFatValue = tvFatValue;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
        this.tvLabourIntensity = tvLabourIntensity;
        this.tvNickname = tvNickname;
        this.tvPressureTag = tvPressureTag;
        this.tvPressureValue = tvPressureValue;
        this.tvStandardCalory = tvStandardCalory;
        this.tvWeight = tvWeight;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of parent; parent is still passed so the root receives layout parameters suited
        // to it, and attaching, if asked, happens by hand below.
        View root = inflater.inflate(R.layout.fragment_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same id checks as a direct bind call, so a layout missing any required id fails
        // here with a NullPointerException.
        return bind(root);
    }

    @NonNull
    public static FragmentBasicInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The checks run in field order, so when several views are missing only the first in this
        // order is reported; with both tv_bmi and tv_weight absent, the block is left at tv_bmi
        // and the message names it.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_blood_container;
            LinearLayout llBloodContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBloodContainer == null) {
                break missingId;
            }

            id = R.id.ll_fat_container;
            LinearLayout llFatContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFatContainer == null) {
                break missingId;
            }

            id = R.id.ll_header_cc;
            LinearLayout llHeaderCc = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCc == null) {
                break missingId;
            }

            id = R.id.ll_hyper_container;
            LinearLayout llHyperContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHyperContainer == null) {
                break missingId;
            }

            id = R.id.ll_jichudaixie;
            LinearLayout llJichudaixie = ViewBindings.findChildViewById(rootView, id);
            if (llJichudaixie == null) {
                break missingId;
            }

            // Resource ids are case-sensitive: this one is ll_labour_Intensity with a capital I,
            // and the layout must use exactly that spelling, as must tv_labour_Intensity and
            // tv_standardCalory further down.
            id = R.id.ll_labour_Intensity;
            LinearLayout llLabourIntensity = ViewBindings.findChildViewById(rootView, id);
            if (llLabourIntensity == null) {
                break missingId;
            }

            id = R.id.ll_mid;
            LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
            if (llMid == null) {
                break missingId;
            }

            id = R.id.ll_not_sure_container;
            LinearLayout llNotSureContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNotSureContainer == null) {
                break missingId;
            }

            id = R.id.ll_not_sure_tag;
            TextView llNotSureTag = ViewBindings.findChildViewById(rootView, id);
            if (llNotSureTag == null) {
                break missingId;
            }

            id = R.id.ll_pressure_container;
            LinearLayout llPressureContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPressureContainer == null) {
                break missingId;
            }

            id = R.id.ll_start_container;
            LinearLayout llStartContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStartContainer == null) {
                break missingId;
            }

            id = R.id.rl_top_cc;
            RelativeLayout rlTopCc = ViewBindings.findChildViewById(rootView, id);
            if (rlTopCc == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_blood_flag;
            TextView tvBloodFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodFlag == null) {
                break missingId;
            }

            id = R.id.tv_blood_value;
            TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodValue == null) {
                break missingId;
            }

            // Checked with the FontTextView type, so this lookup fails if the layout holds a
            // different TextView class under tv_bmi.
            id = R.id.tv_bmi;
            FontTextView tvBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvBmi == null) {
                break missingId;
            }

            id = R.id.tv_fat_flag;
            TextView tvFatFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFatFlag == null) {
                break missingId;
            }

            id = R.id.tv_fat_value;
            TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFatValue == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_labour_Intensity;
            TextView tvLabourIntensity = ViewBindings.findChildViewById(rootView, id);
            if (tvLabourIntensity == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_pressure_tag;
            TextView tvPressureTag = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureTag == null) {
                break missingId;
            }

            id = R.id.tv_pressure_value;
            TextView tvPressureValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureValue == null) {
                break missingId;
            }

            id = R.id.tv_standardCalory;
            FontTextView tvStandardCalory = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardCalory == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Last lookup; passing it means every one of the thirty ids was found.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast to ScrollView comes only after all lookups, so a root of another type fails
            // with a ClassCastException even when every id is present.
            return new FragmentBasicInfoBinding((ScrollView) rootView, clContainer, clHeader,
                    ivAvatar, llBloodContainer, llFatContainer, llHeaderCc, llHyperContainer,
                    llJichudaixie, llLabourIntensity, llMid, llNotSureContainer, llNotSureTag,
                    llPressureContainer, llStartContainer, rlTopCc, tvBirthday, tvBloodFlag,
                    tvBloodValue, tvBmi, tvFatFlag, tvFatValue, tvGender, tvHeight,
                    tvLabourIntensity, tvNickname, tvPressureTag, tvPressureValue,
                    tvStandardCalory, tvWeight, viewLine);
        }
        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns it into the package:type/entry form, which ends in id/tv_bmi when tv_bmi was the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time with the view's name gives a clear error instead of a null field
        // being found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
