/*
 * Holds typed references to the views of the fragment_record_new layout, so callers can reach them
 * without their own lookups. Both inflate overloads end in the three-argument form, which turns
 * the layout resource into a view tree and passes its root to bind. bind resolves each required
 * child by resource ID in a fixed order and hands all of them to the private constructor. A single
 * missing child stops the lookup and raises a NullPointerException naming that ID, so an instance
 * exists only when every field could be filled. All fields are final and set once, and getRoot
 * gives back the root view.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleProgressView;
import com.solnevik.healthcheck.views.FontTextView;
import com.solnevik.healthcheck.views.TIIView;

/**
 * Implements the ViewBinding contract, which asks only for getRoot. The class is final and its
 * constructor private, so instances come only from bind, either directly or through inflate.
 */
public final class FragmentRecordNewBinding implements ViewBinding {
    /**
     * Root of the bound tree and the view every other field was searched under. It is private, so
     * outside code reaches it through getRoot, which returns it with its ConstraintLayout type
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout b2;

    @NonNull
    public final CircleProgressView clProgress;

    /**
     * Typed as a plain View, so bind accepts any view class under this ID. Most other fields are
     * narrower, and for those the layout element must match the declared class.
     */
    @NonNull
    public final View dashDivider;

    @NonNull
    public final CardView drinkWaterCard;

    @NonNull
    public final LinearLayout drinkWaterEmptyContainer;

    @NonNull
    public final CircleProgressView foodCircle;

    @NonNull
    public final CardView foodContainer;

    @NonNull
    public final ImageView ivRecordDrinkWater;

    @NonNull
    public final ImageView ivRecordPressure;

    @NonNull
    public final ImageView ivRecordSugar;

    @NonNull
    public final ImageView ivRecordWeight;

    @NonNull
    public final ImageView ivWeightEye;

    @NonNull
    public final LinearLayout llBloodContainer;

    @NonNull
    public final LinearLayout midContainer;

    @NonNull
    public final CardView pressureCard;

    @NonNull
    public final LinearLayout pressureEmptyContainer;

    @NonNull
    public final RecyclerView rl;

    @NonNull
    public final RelativeLayout rlDrinkWaterContainer;

    @NonNull
    public final RelativeLayout rlPressureContainer;

    @NonNull
    public final RelativeLayout rlSugarContainer;

    @NonNull
    public final LinearLayout rlTopCenter;

    @NonNull
    public final RelativeLayout rlWeightContainer;

    @NonNull
    public final CardView sugarCard;

    @NonNull
    public final LinearLayout sugarEmptyContainer;

    /**
     * First of four TIIView fields. Each needs its own ID in the layout, because bind resolves
     * them separately and fails on the first one that is absent.
     */
    @NonNull
    public final TIIView tiAdd;

    @NonNull
    public final TIIView tiBreakfast;

    @NonNull
    public final TIIView tiLaunch;

    @NonNull
    public final TIIView tiSupper;

    @NonNull
    public final LinearLayout topContainerP;

    @NonNull
    public final TextView tvDiastolicP;

    @NonNull
    public final TextView tvDiastolicValue;

    @NonNull
    public final TextView tvDrinkWaterPre;

    @NonNull
    public final TextView tvDrinkWaterTime;

    /**
     * One of three FontTextView fields, together with tvLeaveEat and tvWeightVal. The other text
     * views are plain TextView, so calls that exist only on FontTextView can be made on these
     * three alone.
     */
    @NonNull
    public final FontTextView tvDrinkWaterVal;

    @NonNull
    public final TextView tvEatTitle;

    @NonNull
    public final FontTextView tvLeaveEat;

    @NonNull
    public final TextView tvLevelSugar;

    @NonNull
    public final TextView tvPressureTime;

    @NonNull
    public final TextView tvPulse;

    @NonNull
    public final TextView tvPulseValue;

    @NonNull
    public final TextView tvReconEat;

    @NonNull
    public final TextView tvSuagerValue;

    @NonNull
    public final TextView tvSugarTime;

    @NonNull
    public final TextView tvSugarTimeX2;

    @NonNull
    public final TextView tvSystolicP;

    @NonNull
    public final TextView tvSystolicValue;

    @NonNull
    public final TextView tvWeightTime;

    @NonNull
    public final TextView tvWeightUnit;

    @NonNull
    public final FontTextView tvWeightVal;

    @NonNull
    public final CardView weightCard;

    @NonNull
    public final LinearLayout weightEmptyContainer;

    /**
     * Only stores the references it is given and checks nothing itself. bind is the sole caller
     * and returns before reaching here if any lookup comes back null. Argument order must match
     * the call in bind exactly: many parameters share a type, so a swap would still compile yet
     * attach the wrong view to a field.
     */
    private FragmentRecordNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout b2, @NonNull CircleProgressView clProgress,
            @NonNull View dashDivider, @NonNull CardView drinkWaterCard,
            @NonNull LinearLayout drinkWaterEmptyContainer,
            @NonNull CircleProgressView foodCircle, @NonNull CardView foodContainer,
            @NonNull ImageView ivRecordDrinkWater, @NonNull ImageView ivRecordPressure,
            @NonNull ImageView ivRecordSugar, @NonNull ImageView ivRecordWeight,
            @NonNull ImageView ivWeightEye, @NonNull LinearLayout llBloodContainer,
            @NonNull LinearLayout midContainer, @NonNull CardView pressureCard,
            @NonNull LinearLayout pressureEmptyContainer, @NonNull RecyclerView rl,
            @NonNull RelativeLayout rlDrinkWaterContainer,
            @NonNull RelativeLayout rlPressureContainer,
            @NonNull RelativeLayout rlSugarContainer, @NonNull LinearLayout rlTopCenter,
            @NonNull RelativeLayout rlWeightContainer, @NonNull CardView sugarCard,
            @NonNull LinearLayout sugarEmptyContainer, @NonNull TIIView tiAdd,
            @NonNull TIIView tiBreakfast, @NonNull TIIView tiLaunch, @NonNull TIIView tiSupper,
            @NonNull LinearLayout topContainerP, @NonNull TextView tvDiastolicP,
            @NonNull TextView tvDiastolicValue, @NonNull TextView tvDrinkWaterPre,
            @NonNull TextView tvDrinkWaterTime, @NonNull FontTextView tvDrinkWaterVal,
            @NonNull TextView tvEatTitle, @NonNull FontTextView tvLeaveEat,
            @NonNull TextView tvLevelSugar, @NonNull TextView tvPressureTime,
            @NonNull TextView tvPulse, @NonNull TextView tvPulseValue,
            @NonNull TextView tvReconEat, @NonNull TextView tvSuagerValue,
            @NonNull TextView tvSugarTime, @NonNull TextView tvSugarTimeX2,
            @NonNull TextView tvSystolicP, @NonNull TextView tvSystolicValue,
            @NonNull TextView tvWeightTime, @NonNull TextView tvWeightUnit,
            @NonNull FontTextView tvWeightVal, @NonNull CardView weightCard,
            @NonNull LinearLayout weightEmptyContainer) {
        // Nothing depends on the order of these assignments. Each field is written exactly once,
        // as final requires.
        this.rootView = rootView;
        this.b2 = b2;
        this.clProgress = clProgress;
        this.dashDivider = dashDivider;
        this.drinkWaterCard = drinkWaterCard;
        this.drinkWaterEmptyContainer = drinkWaterEmptyContainer;
        this.foodCircle = foodCircle;
        this.foodContainer = foodContainer;
        this.ivRecordDrinkWater = ivRecordDrinkWater;
        this.ivRecordPressure = ivRecordPressure;
        this.ivRecordSugar = ivRecordSugar;
        this.ivRecordWeight = ivRecordWeight;
        this.ivWeightEye = ivWeightEye;
        this.llBloodContainer = llBloodContainer;
        this.midContainer = midContainer;
        this.pressureCard = pressureCard;
        this.pressureEmptyContainer = pressureEmptyContainer;
        this.rl = rl;
        this.rlDrinkWaterContainer = rlDrinkWaterContainer;
        this.rlPressureContainer = rlPressureContainer;
        this.rlSugarContainer = rlSugarContainer;
        this.rlTopCenter = rlTopCenter;
        this.rlWeightContainer = rlWeightContainer;
        this.sugarCard = sugarCard;
        this.sugarEmptyContainer = sugarEmptyContainer;
        this.tiAdd = tiAdd;
        this.tiBreakfast = tiBreakfast;
        this.tiLaunch = tiLaunch;
        this.tiSupper = tiSupper;
        this.topContainerP = topContainerP;
        this.tvDiastolicP = tvDiastolicP;
        this.tvDiastolicValue = tvDiastolicValue;
        this.tvDrinkWaterPre = tvDrinkWaterPre;
        this.tvDrinkWaterTime = tvDrinkWaterTime;
        this.tvDrinkWaterVal = tvDrinkWaterVal;
        this.tvEatTitle = tvEatTitle;
        this.tvLeaveEat = tvLeaveEat;
        this.tvLevelSugar = tvLevelSugar;
        this.tvPressureTime = tvPressureTime;
        this.tvPulse = tvPulse;
        this.tvPulseValue = tvPulseValue;
        this.tvReconEat = tvReconEat;
        this.tvSuagerValue = tvSuagerValue;
        this.tvSugarTime = tvSugarTime;
        this.tvSugarTimeX2 = tvSugarTimeX2;
        this.tvSystolicP = tvSystolicP;
        this.tvSystolicValue = tvSystolicValue;
        this.tvWeightTime = tvWeightTime;
        this.tvWeightUnit = tvWeightUnit;
        this.tvWeightVal = tvWeightVal;
        this.weightCard = weightCard;
        this.weightEmptyContainer = weightEmptyContainer;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast. It returns the same instance on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater does not build
     * LayoutParams from the root element's layout attributes. A container that later adds this
     * root supplies its own default params instead.
     */
    @NonNull
    public static FragmentRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
     * parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static FragmentRecordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // parent still supplies LayoutParams for the root, and the attach is done explicitly below
        // so it happens exactly once.
        View root = inflater.inflate(R.layout.fragment_record_new, parent, false);
        if (attachToParent) {
            // Adding after inflation gives the same tree as inflating with attach set. Attaching
            // during inflation would make the inflater return parent, whereas this way root stays
            // the value carried on to bind.
            parent.addView(root);
        }
        // bind is reached after the optional attach. If it throws, root has already been added to
        // parent and stays there.
        return bind(root);
    }

    /**
     * Accepts an already-inflated tree, for example a view inflated elsewhere from
     * fragment_record_new. Each lookup stores its ID in id before searching, then leaves the
     * labeled block on null. The return is reached only when all 51 lookups succeed. The root must
     * be a ConstraintLayout, because it is cast at the return.
     */
    @NonNull
    public static FragmentRecordNewBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // The labeled block acts as a jump to the error path: every break lands just after its
        // closing brace. The normal path leaves only through the return, so falling through to the
        // throw always means a failed lookup.
        missingId: {
            // Lookups run in this order and stop at the first failure. Example: if b_2 and
            // cl_progress are found but dash_divider is not, id equals R.id.dash_divider when the
            // break fires. The remaining 48 IDs are never searched, and the message names
            // dash_divider even if others are also absent.
            id = R.id.b_2;
            ConstraintLayout b2 = ViewBindings.findChildViewById(rootView, id);
            if (b2 == null) {
                break missingId;
            }

            // Every block repeats the same three steps: overwrite id, search, break on null.
            // Adding a view means adding a block like this, a field, a constructor parameter and
            // an argument in the return, all in matching order.
            id = R.id.cl_progress;
            CircleProgressView clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.dash_divider;
            View dashDivider = ViewBindings.findChildViewById(rootView, id);
            if (dashDivider == null) {
                break missingId;
            }

            id = R.id.drink_water_card;
            CardView drinkWaterCard = ViewBindings.findChildViewById(rootView, id);
            if (drinkWaterCard == null) {
                break missingId;
            }

            id = R.id.drink_water_empty_container;
            LinearLayout drinkWaterEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (drinkWaterEmptyContainer == null) {
                break missingId;
            }

            id = R.id.food_circle;
            CircleProgressView foodCircle = ViewBindings.findChildViewById(rootView, id);
            if (foodCircle == null) {
                break missingId;
            }

            id = R.id.food_container;
            CardView foodContainer = ViewBindings.findChildViewById(rootView, id);
            if (foodContainer == null) {
                break missingId;
            }

            id = R.id.iv_record_drink_water;
            ImageView ivRecordDrinkWater = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordDrinkWater == null) {
                break missingId;
            }

            id = R.id.iv_record_pressure;
            ImageView ivRecordPressure = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordPressure == null) {
                break missingId;
            }

            id = R.id.iv_record_sugar;
            ImageView ivRecordSugar = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordSugar == null) {
                break missingId;
            }

            id = R.id.iv_record_weight;
            ImageView ivRecordWeight = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordWeight == null) {
                break missingId;
            }

            id = R.id.iv_weight_eye;
            ImageView ivWeightEye = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightEye == null) {
                break missingId;
            }

            id = R.id.ll_blood_container;
            LinearLayout llBloodContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBloodContainer == null) {
                break missingId;
            }

            id = R.id.mid_container;
            LinearLayout midContainer = ViewBindings.findChildViewById(rootView, id);
            if (midContainer == null) {
                break missingId;
            }

            id = R.id.pressure_card;
            CardView pressureCard = ViewBindings.findChildViewById(rootView, id);
            if (pressureCard == null) {
                break missingId;
            }

            id = R.id.pressure_empty_container;
            LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (pressureEmptyContainer == null) {
                break missingId;
            }

            id = R.id.rl;
            RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rl_drink_water_container;
            RelativeLayout rlDrinkWaterContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDrinkWaterContainer == null) {
                break missingId;
            }

            id = R.id.rl_pressure_container;
            RelativeLayout rlPressureContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPressureContainer == null) {
                break missingId;
            }

            id = R.id.rl_sugar_container;
            RelativeLayout rlSugarContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlSugarContainer == null) {
                break missingId;
            }

            id = R.id.rl_top_center;
            LinearLayout rlTopCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlTopCenter == null) {
                break missingId;
            }

            id = R.id.rl_weight_container;
            RelativeLayout rlWeightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlWeightContainer == null) {
                break missingId;
            }

            id = R.id.sugar_card;
            CardView sugarCard = ViewBindings.findChildViewById(rootView, id);
            if (sugarCard == null) {
                break missingId;
            }

            id = R.id.sugar_empty_container;
            LinearLayout sugarEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (sugarEmptyContainer == null) {
                break missingId;
            }

            id = R.id.ti_add;
            TIIView tiAdd = ViewBindings.findChildViewById(rootView, id);
            if (tiAdd == null) {
                break missingId;
            }

            id = R.id.ti_breakfast;
            TIIView tiBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (tiBreakfast == null) {
                break missingId;
            }

            id = R.id.ti_launch;
            TIIView tiLaunch = ViewBindings.findChildViewById(rootView, id);
            if (tiLaunch == null) {
                break missingId;
            }

            id = R.id.ti_supper;
            TIIView tiSupper = ViewBindings.findChildViewById(rootView, id);
            if (tiSupper == null) {
                break missingId;
            }

            id = R.id.top_container_p;
            LinearLayout topContainerP = ViewBindings.findChildViewById(rootView, id);
            if (topContainerP == null) {
                break missingId;
            }

            id = R.id.tv_diastolic_p;
            TextView tvDiastolicP = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolicP == null) {
                break missingId;
            }

            id = R.id.tv_diastolic_value;
            TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolicValue == null) {
                break missingId;
            }

            id = R.id.tv_drink_water_pre;
            TextView tvDrinkWaterPre = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkWaterPre == null) {
                break missingId;
            }

            id = R.id.tv_drink_water_time;
            TextView tvDrinkWaterTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkWaterTime == null) {
                break missingId;
            }

            id = R.id.tv_drink_water_val;
            // The local's declared type makes Java cast the search result here. A view of another
            // class under this ID therefore raises ClassCastException at this line, not the
            // missing-view exception below.
            FontTextView tvDrinkWaterVal = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkWaterVal == null) {
                break missingId;
            }

            id = R.id.tv_eat_title;
            TextView tvEatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEatTitle == null) {
                break missingId;
            }

            id = R.id.tv_leave_eat;
            FontTextView tvLeaveEat = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveEat == null) {
                break missingId;
            }

            id = R.id.tv_level_sugar;
            TextView tvLevelSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelSugar == null) {
                break missingId;
            }

            id = R.id.tv_pressure_time;
            TextView tvPressureTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureTime == null) {
                break missingId;
            }

            id = R.id.tv_pulse;
            TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
            if (tvPulse == null) {
                break missingId;
            }

            id = R.id.tv_pulse_value;
            TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseValue == null) {
                break missingId;
            }

            id = R.id.tv_recon_eat;
            TextView tvReconEat = ViewBindings.findChildViewById(rootView, id);
            if (tvReconEat == null) {
                break missingId;
            }

            id = R.id.tv_suager_value;
            TextView tvSuagerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSuagerValue == null) {
                break missingId;
            }

            id = R.id.tv_sugar_time;
            TextView tvSugarTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSugarTime == null) {
                break missingId;
            }

            id = R.id.tv_sugar_time_x2;
            TextView tvSugarTimeX2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSugarTimeX2 == null) {
                break missingId;
            }

            id = R.id.tv_systolic_p;
            TextView tvSystolicP = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolicP == null) {
                break missingId;
            }

            id = R.id.tv_systolic_value;
            TextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolicValue == null) {
                break missingId;
            }

            id = R.id.tv_weight_time;
            TextView tvWeightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTime == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_weight_val;
            FontTextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightVal == null) {
                break missingId;
            }

            id = R.id.weight_card;
            CardView weightCard = ViewBindings.findChildViewById(rootView, id);
            if (weightCard == null) {
                break missingId;
            }

            // Last lookup. Getting past it proves every one of the 51 references is non-null,
            // which is what the constructor relies on.
            id = R.id.weight_empty_container;
            LinearLayout weightEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (weightEmptyContainer == null) {
                break missingId;
            }

            // The cast of rootView is the only type check on the root itself, and it runs after
            // every child has been found. A non-ConstraintLayout root with all children present
            // throws ClassCastException, while one with a child absent throws the
            // NullPointerException below instead.
            return new FragmentRecordNewBinding((ConstraintLayout) rootView, b2, clProgress,
                    dashDivider, drinkWaterCard, drinkWaterEmptyContainer, foodCircle, foodContainer,
                    ivRecordDrinkWater, ivRecordPressure, ivRecordSugar, ivRecordWeight, ivWeightEye,
                    llBloodContainer, midContainer, pressureCard, pressureEmptyContainer, rl,
                    rlDrinkWaterContainer, rlPressureContainer, rlSugarContainer, rlTopCenter,
                    rlWeightContainer, sugarCard, sugarEmptyContainer, tiAdd, tiBreakfast, tiLaunch,
                    tiSupper, topContainerP, tvDiastolicP, tvDiastolicValue, tvDrinkWaterPre,
                    tvDrinkWaterTime, tvDrinkWaterVal, tvEatTitle, tvLeaveEat, tvLevelSugar,
                    tvPressureTime, tvPulse, tvPulseValue, tvReconEat, tvSuagerValue, tvSugarTime,
                    tvSugarTimeX2, tvSystolicP, tvSystolicValue, tvWeightTime, tvWeightUnit,
                    tvWeightVal, weightCard, weightEmptyContainer);
        }
        // The numeric ID is turned back into its resource name so the message reads like "...ID:
        // com.solnevik.healthcheck:id/b_2" instead of a bare integer. id always holds the ID of the
        // lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, keeps bind's @NonNull promise, so no caller ever
        // receives a partly filled binding. The message string is built only on this path, so a
        // successful bind does no string work.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
