/*
 * Turns an inflated view into the data-binding object for its layout. A static SparseIntArray maps
 * each layout resource id known here to a dense index from 1 to 34. getDataBinder switches on that
 * index, checks that the root view's tag equals the expected "layout/..._0" string, and constructs
 * the paired binding class, throwing when the tag is missing or different. Ids outside the table
 * yield null, and collectDependencies supplies the androidx base-adapters mapper as the single
 * dependency. The View[] overload serves only custom_masked_text_input, the one binding here that
 * is built from an array of views.
 */
package com.jaldeno.vip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.binding3.ActionBinding;
import app.binding3.ActionButtonItemBinding;
import app.binding3.ActionButtonScreenBindingImpl;
import app.binding3.ActionEditImplBinding;
import app.binding3.AutoCompleteActionImplBinding;
import app.binding3.BottomNavBinding;
import app.binding3.ChipFormBinding;
import app.binding3.ColorBackgroundBinding;
import app.binding3.ContainerWithNumberPadBinding;
import app.binding3.GuidelineCardBinding;
import app.binding3.GuidelineLottieBinding;
import app.binding3.InputFieldMergeBinding;
import app.binding3.KeypadFormBinding;
import app.binding3.LinearLayoutBindingImpl;
import app.binding3.ListScreenBinding;
import app.binding3.ListScreenBindingImpl;
import app.binding3.LottieActionImplBinding;
import app.binding3.LottieCardBinding;
import app.binding3.LottieHeaderBinding;
import app.binding3.NumberPadAnimationBinding;
import app.binding3.NumberPadBinding;
import app.binding3.NumberPadFormBinding;
import app.binding3.NumberPadInputBindingImpl;
import app.binding3.ProfileDetailsBinding;
import app.binding3.ProgressBinding;
import app.binding3.SelectionBinding;
import app.binding3.SelectionFragmentBinding;
import app.binding3.SummaryBinding;
import app.binding3.SummaryScreenBindingImpl;
import app.binding3.ToolbarAppBarBinding;
import app.binding3.ToolbarBinding;
import app.binding3.ToolbarScreenBinding;
import app.binding3.ToolbarWebBinding;
import app.binding3.WebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are layout resource ids and values are the indexes below. The initial capacity of 34
    * matches the 34 entries put in the static block, so the array does not need to grow while it
    * is filled.
    */
   private static final SparseIntArray layoutIds = new SparseIntArray(34);
   /**
    * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
    * a layout this mapper does not bind. Each constant is a case label in getDataBinder.
    */
   private static final int LAYOUT_ACTIVITYFLOW = 1;
   private static final int LAYOUT_ACTIVITYMAIN = 2;
   private static final int LAYOUT_ACTIVITYPRIVACY = 3;
   private static final int LAYOUT_ACTIVITYSCANTITO = 4;
   private static final int LAYOUT_ACTIVITYTERMS = 5;
   private static final int LAYOUT_CUSTOMMASKEDTEXTINPUT = 6;
   private static final int LAYOUT_FRAGMENTADDACCOUNT = 7;
   private static final int LAYOUT_FRAGMENTCASHCHECKSELECTACCOUNT = 8;
   private static final int LAYOUT_FRAGMENTDASHBOARD = 9;
   private static final int LAYOUT_FRAGMENTENTERDOLLARAMOUNT = 10;
   private static final int LAYOUT_FRAGMENTENTEROTHERAMOUNT = 11;
   private static final int LAYOUT_FRAGMENTENTERPIN = 12;
   private static final int LAYOUT_FRAGMENTFUNDBYJACKPOT = 13;
   private static final int LAYOUT_FRAGMENTFUNDING = 14;
   private static final int LAYOUT_FRAGMENTFUNDINGOPTIONSMENU = 15;
   private static final int LAYOUT_FRAGMENTHISTORY = 16;
   private static final int LAYOUT_FRAGMENTHISTORYDETAIL = 17;
   private static final int LAYOUT_FRAGMENTONBOARDINGCOMPLETE = 18;
   private static final int LAYOUT_FRAGMENTONBOARDINGCREATEPIN = 19;
   private static final int LAYOUT_FRAGMENTONBOARDINGCREATEPINPROMPT = 20;
   private static final int LAYOUT_FRAGMENTONBOARDINGINTRO = 21;
   private static final int LAYOUT_FRAGMENTPROFILE = 22;
   private static final int LAYOUT_FRAGMENTPROGRESS = 23;
   private static final int LAYOUT_FRAGMENTRESETPIN = 24;
   private static final int LAYOUT_FRAGMENTSCANQR = 25;
   private static final int LAYOUT_FRAGMENTSETTINGS = 26;
   private static final int LAYOUT_FRAGMENTSETTLEMENT = 27;
   private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 28;
   private static final int LAYOUT_FRAGMENTTITOMANUALENTRY = 29;
   private static final int LAYOUT_FRAGMENTTITOREDEEM = 30;
   private static final int LAYOUT_FRAGMENTTITOSELECTCASINO = 31;
   private static final int LAYOUT_FRAGMENTVIPCAGEVIEW = 32;
   private static final int LAYOUT_FRAGMENTVIPVERIFYMFA = 33;
   /**
    * The highest index. Adding a layout takes a new constant, a put in the static block, a case in
    * getDataBinder, and a larger initial capacity to keep the no-growth property.
    */
   private static final int LAYOUT_NUMBERPAD = 34;

   static {
      // Runs once at class load, and each put ties one layout resource id, as received by
      // getDataBinder, to one index. Keys must be distinct, because a later put with the same key
      // replaces the earlier value.
      layoutIds.put(2131558428, LAYOUT_ACTIVITYFLOW);
      layoutIds.put(2131558429, LAYOUT_ACTIVITYMAIN);
      layoutIds.put(2131558430, LAYOUT_ACTIVITYPRIVACY);
      layoutIds.put(2131558431, LAYOUT_ACTIVITYSCANTITO);
      layoutIds.put(2131558432, LAYOUT_ACTIVITYTERMS);
      layoutIds.put(2131558439, LAYOUT_CUSTOMMASKEDTEXTINPUT);
      layoutIds.put(2131558462, LAYOUT_FRAGMENTADDACCOUNT);
      layoutIds.put(2131558464, LAYOUT_FRAGMENTCASHCHECKSELECTACCOUNT);
      layoutIds.put(2131558465, LAYOUT_FRAGMENTDASHBOARD);
      layoutIds.put(2131558466, LAYOUT_FRAGMENTENTERDOLLARAMOUNT);
      layoutIds.put(2131558467, LAYOUT_FRAGMENTENTEROTHERAMOUNT);
      layoutIds.put(2131558468, LAYOUT_FRAGMENTENTERPIN);
      layoutIds.put(2131558469, LAYOUT_FRAGMENTFUNDBYJACKPOT);
      layoutIds.put(2131558470, LAYOUT_FRAGMENTFUNDING);
      layoutIds.put(2131558471, LAYOUT_FRAGMENTFUNDINGOPTIONSMENU);
      layoutIds.put(2131558472, LAYOUT_FRAGMENTHISTORY);
      layoutIds.put(2131558473, LAYOUT_FRAGMENTHISTORYDETAIL);
      layoutIds.put(2131558474, LAYOUT_FRAGMENTONBOARDINGCOMPLETE);
      layoutIds.put(2131558475, LAYOUT_FRAGMENTONBOARDINGCREATEPIN);
      layoutIds.put(2131558476, LAYOUT_FRAGMENTONBOARDINGCREATEPINPROMPT);
      layoutIds.put(2131558477, LAYOUT_FRAGMENTONBOARDINGINTRO);
      layoutIds.put(2131558478, LAYOUT_FRAGMENTPROFILE);
      layoutIds.put(2131558479, LAYOUT_FRAGMENTPROGRESS);
      layoutIds.put(2131558480, LAYOUT_FRAGMENTRESETPIN);
      layoutIds.put(2131558481, LAYOUT_FRAGMENTSCANQR);
      layoutIds.put(2131558482, LAYOUT_FRAGMENTSETTINGS);
      layoutIds.put(2131558483, LAYOUT_FRAGMENTSETTLEMENT);
      layoutIds.put(2131558484, LAYOUT_FRAGMENTSMSVERIFICATION);
      layoutIds.put(2131558485, LAYOUT_FRAGMENTTITOMANUALENTRY);
      layoutIds.put(2131558486, LAYOUT_FRAGMENTTITOREDEEM);
      layoutIds.put(2131558487, LAYOUT_FRAGMENTTITOSELECTCASINO);
      layoutIds.put(2131558488, LAYOUT_FRAGMENTVIPCAGEVIEW);
      layoutIds.put(2131558496, LAYOUT_FRAGMENTVIPVERIFYMFA);
      layoutIds.put(2131558566, LAYOUT_NUMBERPAD);
   }

   @Override
   public final List collectDependencies() {
      // Capacity 1 for the single dependency added below.
      ArrayList arrayList = new ArrayList(1);
      // The base-adapters mapper from the androidx data-binding library is the only dependency
      // listed, and a new instance is built on every call.
      arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return arrayList;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // An id absent from layoutIds gives 0, which skips the switch and leads to the null at the
      // end.
      int databinderIndex = layoutIds.get(layoutId);
      if (databinderIndex > 0) {
         // Only the root view's tag is read; nested views play no part in choosing the binding.
         Object tag = view.getTag();
         // A missing tag is a hard error, unlike an unknown layout id, which quietly returns null.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         // Every case either returns a new binding or throws, so no case falls through into the
         // next one. The final null is reached only for ids that are not in the table.
         switch (databinderIndex) {
            case LAYOUT_ACTIVITYFLOW /* 1 */:
               // equals is called on the string literal, so a tag of another type, such as an
               // Integer, fails the match and reaches the throw, with its toString in the message.
               // Each expected tag is "layout/", then the layout name, then the suffix "_0".
               if ("layout/activity_flow_0".equals(tag)) {
                  // A new binding object is created on every call; nothing is cached per view.
                  return new ToolbarBinding(view);
               }
               // The message names the layout and the tag actually received, so a mismatch between
               // a view and its layout id shows up at run time with both values.
               throw new IllegalArgumentException("The tag for activity_flow is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAIN /* 2 */:
               if ("layout/activity_main_0".equals(tag)) {
                  return new BottomNavBinding(view);
               }
               throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPRIVACY /* 3 */:
               if ("layout/activity_privacy_0".equals(tag)) {
                  return new WebViewBinding(view);
               }
               throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSCANTITO /* 4 */:
               if ("layout/activity_scan_tito_0".equals(tag)) {
                  return new ActionBinding(view);
               }
               throw new IllegalArgumentException("The tag for activity_scan_tito is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTERMS /* 5 */:
               if ("layout/activity_terms_0".equals(tag)) {
                  return new ToolbarWebBinding(view);
               }
               throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
            case LAYOUT_CUSTOMMASKEDTEXTINPUT /* 6 */:
               if ("layout/custom_masked_text_input_0".equals(tag)) {
                  // Only this case wraps the single view in a one-element array, because this
                  // class is built from views arrays, the same way the View[] overload builds it
                  // from several views.
                  return new InputFieldMergeBinding(new View[]{view});
               }
               throw new IllegalArgumentException("The tag for custom_masked_text_input is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTADDACCOUNT /* 7 */:
               if ("layout/fragment_add_account_0".equals(tag)) {
                  // Binding class names need not echo layout names. The pairing is fixed only by
                  // this switch, so editing a case changes which class a layout gets.
                  return new ActionButtonScreenBindingImpl(view);
               }
               throw new IllegalArgumentException("The tag for fragment_add_account is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCASHCHECKSELECTACCOUNT /* 8 */:
               if ("layout/fragment_cash_check_select_account_0".equals(tag)) {
                  // ListScreenBindingImpl here and ListScreenBinding for fragment_history are
                  // distinct classes, so the two layouts get different binding types.
                  return new ListScreenBindingImpl(view);
               }
               throw new IllegalArgumentException("The tag for fragment_cash_check_select_account is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDASHBOARD /* 9 */:
               if ("layout/fragment_dashboard_0".equals(tag)) {
                  return new SummaryScreenBindingImpl(view);
               }
               throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTENTERDOLLARAMOUNT /* 10 */:
               if ("layout/fragment_enter_dollar_amount_0".equals(tag)) {
                  return new SummaryBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_enter_dollar_amount is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTENTEROTHERAMOUNT /* 11 */:
               if ("layout/fragment_enter_other_amount_0".equals(tag)) {
                  return new ContainerWithNumberPadBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_enter_other_amount is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTENTERPIN /* 12 */:
               if ("layout/fragment_enter_pin_0".equals(tag)) {
                  return new NumberPadAnimationBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_enter_pin is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTFUNDBYJACKPOT /* 13 */:
               if ("layout/fragment_fund_by_jackpot_0".equals(tag)) {
                  return new ActionButtonItemBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_fund_by_jackpot is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTFUNDING /* 14 */:
               if ("layout/fragment_funding_0".equals(tag)) {
                  return new ProfileDetailsBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_funding is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTFUNDINGOPTIONSMENU /* 15 */:
               if ("layout/fragment_funding_options_menu_0".equals(tag)) {
                  return new ColorBackgroundBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_funding_options_menu is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHISTORY /* 16 */:
               if ("layout/fragment_history_0".equals(tag)) {
                  // Pairs with the plain ListScreenBinding, not the Impl class used for
                  // fragment_cash_check_select_account.
                  return new ListScreenBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHISTORYDETAIL /* 17 */:
               if ("layout/fragment_history_detail_0".equals(tag)) {
                  return new ToolbarScreenBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_history_detail is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTONBOARDINGCOMPLETE /* 18 */:
               if ("layout/fragment_onboarding_complete_0".equals(tag)) {
                  return new LottieCardBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_onboarding_complete is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTONBOARDINGCREATEPIN /* 19 */:
               if ("layout/fragment_onboarding_create_pin_0".equals(tag)) {
                  return new KeypadFormBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_onboarding_create_pin is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTONBOARDINGCREATEPINPROMPT /* 20 */:
               if ("layout/fragment_onboarding_create_pin_prompt_0".equals(tag)) {
                  return new GuidelineCardBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_onboarding_create_pin_prompt is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTONBOARDINGINTRO /* 21 */:
               if ("layout/fragment_onboarding_intro_0".equals(tag)) {
                  return new LottieHeaderBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_onboarding_intro is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPROFILE /* 22 */:
               if ("layout/fragment_profile_0".equals(tag)) {
                  return new ToolbarAppBarBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPROGRESS /* 23 */:
               if ("layout/fragment_progress_0".equals(tag)) {
                  return new GuidelineLottieBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRESETPIN /* 24 */:
               if ("layout/fragment_reset_pin_0".equals(tag)) {
                  return new NumberPadBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSCANQR /* 25 */:
               if ("layout/fragment_scan_qr_0".equals(tag)) {
                  return new ProgressBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_scan_qr is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGS /* 26 */:
               if ("layout/fragment_settings_0".equals(tag)) {
                  return new ChipFormBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTLEMENT /* 27 */:
               if ("layout/fragment_settlement_0".equals(tag)) {
                  return new SelectionBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_settlement is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSMSVERIFICATION /* 28 */:
               if ("layout/fragment_sms_verification_0".equals(tag)) {
                  return new NumberPadFormBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTITOMANUALENTRY /* 29 */:
               if ("layout/fragment_tito_manual_entry_0".equals(tag)) {
                  return new ActionEditImplBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_tito_manual_entry is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTITOREDEEM /* 30 */:
               if ("layout/fragment_tito_redeem_0".equals(tag)) {
                  return new LottieActionImplBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_tito_redeem is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTITOSELECTCASINO /* 31 */:
               if ("layout/fragment_tito_select_casino_0".equals(tag)) {
                  return new AutoCompleteActionImplBinding(view);
               }
               throw new IllegalArgumentException("The tag for fragment_tito_select_casino is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVIPCAGEVIEW /* 32 */:
               if ("layout/fragment_vip_cage_view_0".equals(tag)) {
                  return new LinearLayoutBindingImpl(view);
               }
               throw new IllegalArgumentException("The tag for fragment_vip_cage_view is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVIPVERIFYMFA /* 33 */:
               if ("layout/fragment_vip_verify_mfa_0".equals(tag)) {
                  return new NumberPadInputBindingImpl(view);
               }
               throw new IllegalArgumentException("The tag for fragment_vip_verify_mfa is invalid. Received: " + tag);
            case LAYOUT_NUMBERPAD /* 34 */:
               if ("layout/number_pad_0".equals(tag)) {
                  // The last case. An index above 34 could only come from a put without a matching
                  // case, and it would fall out of the switch to the null below.
                  return new SelectionFragmentBinding(view);
               }
               throw new IllegalArgumentException("The tag for number_pad is invalid. Received: " + tag);
         }
      }
      // Reached only when layoutIds has no entry for layoutId.
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // An empty array returns null before views[0] is read, so an empty input cannot index out of
      // bounds.
      if (views.length != 0) {
         int databinderIndex = layoutIds.get(layoutId);
         if (databinderIndex > 0) {
            // Only the first view's tag is checked; the remaining views are passed on as given.
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }
            // Every other known index also ends at null here, since each of the other bindings is
            // built from a single view in the overload above.
            if (databinderIndex == LAYOUT_CUSTOMMASKEDTEXTINPUT) {
               if ("layout/custom_masked_text_input_0".equals(tag)) {
                  // The caller's array itself is passed, not a copy.
                  return new InputFieldMergeBinding(views);
               }
               throw new IllegalArgumentException("The tag for custom_masked_text_input is invalid. Received: " + tag);
            }
         }
      }
      return null;
   }

   /**
    * Looked up only by DataBindingUtil.bind(View) on a view inflated without its layout id; the
    * bindings here are all inflated through inflateInternal with the id, so none is looked up.
    */
   @Override
   public int getLayoutId(String tag) {
      // Every tag maps to 0, the same value layoutIds.get gives for an unknown id.
      return 0;
   }

   /** The bindings here name their variables by id only, so there are no names to give. */
   @Override
   public String convertBrIdToString(int localId) {
      return null;
   }
}
