/*
 * Binds the views of the activity_recipe_single layout into one object whose final public fields
 * give typed, direct access to each child. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up every required child by ID in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming its resource ID. Only when all
 * thirty-three children are found is the private constructor called, so every field is set once
 * and is non-null from then on. getRoot returns the root ConstraintLayout that holds them all.
 */
package com.solnevik.healthcheck.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.ExpandableView;

/**
 * Each public field is named after its layout ID in camel case, as the lookups in bind show
 * (card_notice_container becomes cardNoticeContainer). Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityRecipeSingleBinding implements ViewBinding {
    /**
     * The view given to bind, held as a ConstraintLayout. Unlike the child fields, it is private
     * and read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cardNoticeContainer;
    @NonNull
    public final androidx.cardview.widget.CardView cardSayContainer;
    @NonNull
    public final LinearLayout cardVipContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBloodContainer;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ConstraintLayout llCaloryContainer;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final LinearLayout llVipIcon;
    @NonNull
    public final LinearLayout llVipTop;
    @NonNull
    public final RecyclerView recyclerFood;
    @NonNull
    public final RecyclerView recyclerNotice;
    @NonNull
    public final TextView tvBasicsTitle;
    @NonNull
    public final TextView tvBasicsVal;
    @NonNull
    public final TextView tvBloodFat;
    @NonNull
    public final TextView tvBloodPressure;
    @NonNull
    public final TextView tvBloodSugar;
    @NonNull
    public final TextView tvConceptTitle;
    /**
     * This one field is typed as the app's ExpandableView rather than a platform widget, so bind
     * expects exactly that class at tv_concept_val.
     */
    @NonNull
    public final ExpandableView tvConceptVal;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final TextView tvIntakeTitle;
    @NonNull
    public final TextView tvIntakeVal;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvPageTitle;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvVipIcon1;
    @NonNull
    public final TextView tvVipIcon2;
    @NonNull
    public final TextView tvVipIcon3;
    /**
     * viewLine and viewSpace are held as plain View, so only base View methods are available on
     * them without a cast.
     */
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewSpace;

    private ActivityRecipeSingleBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LinearLayout cardNoticeContainer,
                                        @NonNull androidx.cardview.widget.CardView cardSayContainer,
                                        @NonNull LinearLayout cardVipContainer,
                                        @NonNull ImageView ivAvatar,
                                        @NonNull ImageView ivBack,
                                        @NonNull LinearLayout llBloodContainer,
                                        @NonNull LinearLayout llBottom,
                                        @NonNull ConstraintLayout llCaloryContainer,
                                        @NonNull ConstraintLayout llTopContainer,
                                        @NonNull LinearLayout llVipIcon,
                                        @NonNull LinearLayout llVipTop,
                                        @NonNull RecyclerView recyclerFood,
                                        @NonNull RecyclerView recyclerNotice,
                                        @NonNull TextView tvBasicsTitle,
                                        @NonNull TextView tvBasicsVal,
                                        @NonNull TextView tvBloodFat,
                                        @NonNull TextView tvBloodPressure,
                                        @NonNull TextView tvBloodSugar,
                                        @NonNull TextView tvConceptTitle,
                                        @NonNull ExpandableView tvConceptVal,
                                        @NonNull TextView tvDay,
                                        @NonNull TextView tvExpand,
                                        @NonNull TextView tvIntakeTitle,
                                        @NonNull TextView tvIntakeVal,
                                        @NonNull TextView tvNickname,
                                        @NonNull TextView tvOpenVip,
                                        @NonNull TextView tvPageTitle,
                                        @NonNull TextView tvTag,
                                        @NonNull TextView tvVipIcon1,
                                        @NonNull TextView tvVipIcon2,
                                        @NonNull TextView tvVipIcon3,
                                        @NonNull android.view.View viewLine,
                                        @NonNull android.view.View viewSpace) {
        this.rootView = rootView;
        this.cardNoticeContainer = cardNoticeContainer;
        this.cardSayContainer = cardSayContainer;
        this.cardVipContainer = cardVipContainer;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llBloodContainer = llBloodContainer;
        this.llBottom = llBottom;
        this.llCaloryContainer = llCaloryContainer;
        this.llTopContainer = llTopContainer;
        this.llVipIcon = llVipIcon;
        this.llVipTop = llVipTop;
        this.recyclerFood = recyclerFood;
        this.recyclerNotice = recyclerNotice;
        this.tvBasicsTitle = tvBasicsTitle;
        this.tvBasicsVal = tvBasicsVal;
        this.tvBloodFat = tvBloodFat;
        this.tvBloodPressure = tvBloodPressure;
        this.tvBloodSugar = tvBloodSugar;
        this.tvConceptTitle = tvConceptTitle;
        this.tvConceptVal = tvConceptVal;
        this.tvDay = tvDay;
        this.tvExpand = tvExpand;
        this.tvIntakeTitle = tvIntakeTitle;
        this.tvIntakeVal = tvIntakeVal;
        this.tvNickname = tvNickname;
        this.tvOpenVip = tvOpenVip;
        this.tvPageTitle = tvPageTitle;
        this.tvTag = tvTag;
        this.tvVipIcon1 = tvVipIcon1;
        this.tvVipIcon2 = tvVipIcon2;
        this.tvVipIcon3 = tvVipIcon3;
        this.viewLine = viewLine;
        this.viewSpace = viewSpace;
    }

    /**
     * Each step first stores the ID in id and then looks the child up, so the error path after the
     * block can name whichever lookup failed. The root is cast to ConstraintLayout only at the
     * very end, so a root of another class passes every lookup and then fails with
     * ClassCastException.
     */
    @NonNull
    public static ActivityRecipeSingleBinding bind(@NonNull android.view.View view) {
        // Declared outside the labelled block so its last assigned value is still in scope after a
        // break, where getResourceName reads it.
        int id;
        // Leaving the block means a required child view was not found; id then holds its ID
        missingId: {
            // The order of these steps decides which ID is reported when several are missing. Only
            // the first absent one is named, here card_notice_container ahead of all the rest.
            id = R.id.card_notice_container;
            // ViewBindings.findChildViewById returns null instead of throwing when nothing under
            // view has this ID, which is why every step tests for null.
            LinearLayout cardNoticeContainer = ViewBindings.findChildViewById(view, id);
            if (cardNoticeContainer == null) {
                break missingId;
            }
            id = R.id.card_say_container;
            CardView cardSayContainer = ViewBindings.findChildViewById(view, id);
            if (cardSayContainer == null) {
                break missingId;
            }
            id = R.id.card_vip_container;
            LinearLayout cardVipContainer = ViewBindings.findChildViewById(view, id);
            if (cardVipContainer == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_blood_container;
            LinearLayout llBloodContainer = ViewBindings.findChildViewById(view, id);
            if (llBloodContainer == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(view, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.ll_calory_container;
            ConstraintLayout llCaloryContainer = ViewBindings.findChildViewById(view, id);
            if (llCaloryContainer == null) {
                break missingId;
            }
            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(view, id);
            if (llTopContainer == null) {
                break missingId;
            }
            id = R.id.ll_vip_icon;
            LinearLayout llVipIcon = ViewBindings.findChildViewById(view, id);
            if (llVipIcon == null) {
                break missingId;
            }
            id = R.id.ll_vip_top;
            LinearLayout llVipTop = ViewBindings.findChildViewById(view, id);
            if (llVipTop == null) {
                break missingId;
            }
            id = R.id.recycler_food;
            RecyclerView recyclerFood = ViewBindings.findChildViewById(view, id);
            if (recyclerFood == null) {
                break missingId;
            }
            id = R.id.recycler_notice;
            RecyclerView recyclerNotice = ViewBindings.findChildViewById(view, id);
            if (recyclerNotice == null) {
                break missingId;
            }
            id = R.id.tv_basics_title;
            TextView tvBasicsTitle = ViewBindings.findChildViewById(view, id);
            if (tvBasicsTitle == null) {
                break missingId;
            }
            id = R.id.tv_basics_val;
            TextView tvBasicsVal = ViewBindings.findChildViewById(view, id);
            if (tvBasicsVal == null) {
                break missingId;
            }
            id = R.id.tv_blood_fat;
            TextView tvBloodFat = ViewBindings.findChildViewById(view, id);
            if (tvBloodFat == null) {
                break missingId;
            }
            id = R.id.tv_blood_pressure;
            TextView tvBloodPressure = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressure == null) {
                break missingId;
            }
            id = R.id.tv_blood_sugar;
            TextView tvBloodSugar = ViewBindings.findChildViewById(view, id);
            if (tvBloodSugar == null) {
                break missingId;
            }
            id = R.id.tv_concept_title;
            TextView tvConceptTitle = ViewBindings.findChildViewById(view, id);
            if (tvConceptTitle == null) {
                break missingId;
            }
            id = R.id.tv_concept_val;
            // A view at tv_concept_val whose class is not ExpandableView makes this assignment
            // throw ClassCastException, not the missing-view error below.
            ExpandableView tvConceptVal = ViewBindings.findChildViewById(view, id);
            if (tvConceptVal == null) {
                break missingId;
            }
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(view, id);
            if (tvDay == null) {
                break missingId;
            }
            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(view, id);
            if (tvExpand == null) {
                break missingId;
            }
            id = R.id.tv_intake_title;
            TextView tvIntakeTitle = ViewBindings.findChildViewById(view, id);
            if (tvIntakeTitle == null) {
                break missingId;
            }
            id = R.id.tv_intake_val;
            TextView tvIntakeVal = ViewBindings.findChildViewById(view, id);
            if (tvIntakeVal == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(view, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(view, id);
            if (tvOpenVip == null) {
                break missingId;
            }
            id = R.id.tv_page_title;
            TextView tvPageTitle = ViewBindings.findChildViewById(view, id);
            if (tvPageTitle == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(view, id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.tv_vip_icon_1;
            TextView tvVipIcon1 = ViewBindings.findChildViewById(view, id);
            if (tvVipIcon1 == null) {
                break missingId;
            }
            id = R.id.tv_vip_icon_2;
            TextView tvVipIcon2 = ViewBindings.findChildViewById(view, id);
            if (tvVipIcon2 == null) {
                break missingId;
            }
            id = R.id.tv_vip_icon_3;
            TextView tvVipIcon3 = ViewBindings.findChildViewById(view, id);
            if (tvVipIcon3 == null) {
                break missingId;
            }
            id = R.id.view_line;
            android.view.View viewLine = ViewBindings.findChildViewById(view, id);
            if (viewLine == null) {
                break missingId;
            }
            // This ID is spelled viewSpace in camel case, unlike the snake_case IDs above. The
            // layout entry must use exactly that name for the lookup to succeed.
            id = R.id.viewSpace;
            android.view.View viewSpace = ViewBindings.findChildViewById(view, id);
            if (viewSpace == null) {
                break missingId;
            }
            // Reached only when all thirty-three lookups returned non-null. Many arguments share a
            // type, TextView above all, so the compiler cannot catch two of them swapped. They
            // must stay in the constructor's parameter order.
            return new ActivityRecipeSingleBinding((ConstraintLayout) view,
                    cardNoticeContainer,
                    cardSayContainer,
                    cardVipContainer,
                    ivAvatar,
                    ivBack,
                    llBloodContainer,
                    llBottom,
                    llCaloryContainer,
                    llTopContainer,
                    llVipIcon,
                    llVipTop,
                    recyclerFood,
                    recyclerNotice,
                    tvBasicsTitle,
                    tvBasicsVal,
                    tvBloodFat,
                    tvBloodPressure,
                    tvBloodSugar,
                    tvConceptTitle,
                    tvConceptVal,
                    tvDay,
                    tvExpand,
                    tvIntakeTitle,
                    tvIntakeVal,
                    tvNickname,
                    tvOpenVip,
                    tvPageTitle,
                    tvTag,
                    tvVipIcon1,
                    tvVipIcon2,
                    tvVipIcon3,
                    viewLine,
                    viewSpace);
        }
        // Turns the numeric ID into its full resource name so the message points at the layout
        // entry. For example, a missing tv_day gives "com.solnevik.healthcheck:id/tv_day".
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means bind never returns null and never returns a partly filled binding,
        // in line with its @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout_ attributes get no
     * container to build layout parameters from. The caller must add the returned root itself.
     */
    @NonNull
    public static ActivityRecipeSingleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     * When it is false, parent may be null and is used only for layout parameters.
     */
    @NonNull
    public static ActivityRecipeSingleBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        // false is passed even when attaching. This makes inflate return the layout's own root
        // rather than parent, which is the view bind needs. parent still supplies the root's
        // layout parameters.
        android.view.View root = inflater.inflate(R.layout.activity_recipe_single, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws, the view stays added to
            // parent with no binding returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout object that bind received. The child fields are all views
     * under it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
