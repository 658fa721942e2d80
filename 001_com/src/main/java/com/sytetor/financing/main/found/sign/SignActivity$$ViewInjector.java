/*
 * Binds each view field of a SignActivity to the view with the matching resource id, and clears
 * those fields again. inject resolves each id inside the given source through ButterKnife's
 * Finder, casts the view to the field's declared type and assigns it on the target. reset sets the
 * same fields to null. inject must run once the layout containing these ids is in place. The field
 * list here has to stay in step with the @InjectView fields of SignActivity, since both methods
 * write those fields directly.
 */
package com.sytetor.financing.main.found.sign;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * The bound T extends SignActivity, so the same binder serves SignActivity and any subclass of it;
 * the fields it writes are package-private members of SignActivity, which is why this class sits
 * in the same package.
 */
public class SignActivity$$ViewInjector
        <T extends SignActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs the lookups in declaration order and stops at the first missing id, because
     * findRequiredView throws for a required view it cannot find. The quoted field name passed
     * with each id only feeds that error message and the cast error raised by castView.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // ll_all serves as the anchor view when SignActivity opens the rule popup.
        target.ll_all = finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
        target.ll_sign_today = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_today, "field 'll_sign_today'"), R.id.ll_sign_today, "field 'll_sign_today'");
        target.ll_sign_day = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_day, "field 'll_sign_day'"), R.id.ll_sign_day, "field 'll_sign_day'");
        target.ll_sign_week = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_week, "field 'll_sign_week'"), R.id.ll_sign_week, "field 'll_sign_week'");
        target.ll_sign_weekly = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_weekly, "field 'll_sign_weekly'"), R.id.ll_sign_weekly, "field 'll_sign_weekly'");
        target.tv_yes_sign_jiangli = finder.castView((View) finder.findRequiredView(source, R.id.tv_yes_sign_jiangli, "field 'tv_yes_sign_jiangli'"), R.id.tv_yes_sign_jiangli, "field 'tv_yes_sign_jiangli'");
        target.tv_sign_invest_more = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_invest_more, "field 'tv_sign_invest_more'"), R.id.tv_sign_invest_more, "field 'tv_sign_invest_more'");

        // Each weekday has a container and an icon; SignActivity passes both to updateWeekIcon, in
        // order Monday to Sunday for indices 0 to 6.
        target.ll_sign_monday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_monday, "field 'll_sign_monday'"), R.id.ll_sign_monday, "field 'll_sign_monday'");
        target.img_sign_monday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_monday, "field 'img_sign_monday'"), R.id.img_sign_monday, "field 'img_sign_monday'");

        target.ll_sign_tuesday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_tuesday, "field 'll_sign_tuesday'"), R.id.ll_sign_tuesday, "field 'll_sign_tuesday'");
        target.img_sign_tuesday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_tuesday, "field 'img_sign_tuesday'"), R.id.img_sign_tuesday, "field 'img_sign_tuesday'");

        target.ll_sign_wednesday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_wednesday, "field 'll_sign_wednesday'"), R.id.ll_sign_wednesday, "field 'll_sign_wednesday'");
        target.img_sign_wednesday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_wednesday, "field 'img_sign_wednesday'"), R.id.img_sign_wednesday, "field 'img_sign_wednesday'");

        target.ll_sign_thursday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_thursday, "field 'll_sign_thursday'"), R.id.ll_sign_thursday, "field 'll_sign_thursday'");
        target.img_sign_thursday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_thursday, "field 'img_sign_thursday'"), R.id.img_sign_thursday, "field 'img_sign_thursday'");

        target.ll_sign_friday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_friday, "field 'll_sign_friday'"), R.id.ll_sign_friday, "field 'll_sign_friday'");
        target.img_sign_friday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_friday, "field 'img_sign_friday'"), R.id.img_sign_friday, "field 'img_sign_friday'");

        target.ll_sign_saturday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_saturday, "field 'll_sign_saturday'"), R.id.ll_sign_saturday, "field 'll_sign_saturday'");
        target.img_sign_saturday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_saturday, "field 'img_sign_saturday'"), R.id.img_sign_saturday, "field 'img_sign_saturday'");

        target.ll_sign_sunday = finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_sunday, "field 'll_sign_sunday'"), R.id.ll_sign_sunday, "field 'll_sign_sunday'");
        target.img_sign_sunday = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_sunday, "field 'img_sign_sunday'"), R.id.img_sign_sunday, "field 'img_sign_sunday'");

        // These two pairs belong to the today and weekly-exemption buttons; only the text views
        // are restyled when the sign state changes.
        target.tv_sign_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_day, "field 'tv_sign_day'"), R.id.tv_sign_day, "field 'tv_sign_day'");
        target.img_sign_day = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_day, "field 'img_sign_day'"), R.id.img_sign_day, "field 'img_sign_day'");

        target.tv_sign_week = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_week, "field 'tv_sign_week'"), R.id.tv_sign_week, "field 'tv_sign_week'");
        target.img_sign_week = finder.castView((View) finder.findRequiredView(source, R.id.img_sign_week, "field 'img_sign_week'"), R.id.img_sign_week, "field 'img_sign_week'");

        // ll_top is the collapsible header; SignActivity casts its layout params to
        // LinearLayout.LayoutParams and animates their height.
        target.ll_top = finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'");
    }

    /**
     * Nulls every field that inject assigned. Any code in SignActivity that touches these fields
     * afterwards, such as a response handler, would meet null.
     */
    @Override
    public void reset(T target) {

        target.ll_all = null;
        target.ll_sign_today = null;
        target.ll_sign_day = null;
        target.ll_sign_week = null;
        target.ll_sign_weekly = null;
        target.tv_yes_sign_jiangli = null;
        target.tv_sign_invest_more = null;

        // The weekday pairs are cleared in the same Monday to Sunday order as they were bound; the
        // order itself has no effect.
        target.ll_sign_monday = null;
        target.img_sign_monday = null;
        target.ll_sign_tuesday = null;
        target.img_sign_tuesday = null;
        target.ll_sign_wednesday = null;
        target.img_sign_wednesday = null;
        target.ll_sign_thursday = null;
        target.img_sign_thursday = null;
        target.ll_sign_friday = null;
        target.img_sign_friday = null;
        target.ll_sign_saturday = null;
        target.img_sign_saturday = null;
        target.ll_sign_sunday = null;
        target.img_sign_sunday = null;

        target.tv_sign_day = null;
        target.img_sign_day = null;
        target.tv_sign_week = null;
        target.img_sign_week = null;
        target.ll_top = null;
    }
}
