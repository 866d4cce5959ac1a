/*
 * Positions, styles and animates a single hint TextView inside a container. The view, the
 * container height, the slide targets and the two SpringAnimations are each created on first use
 * by factory objects set up in the constructor. show applies a NativeHintStyle: text, layout
 * params from the anchor, text size and colors, and whether the hint should animate. animateIn and
 * animateOut drive both springs toward their targets, and jump straight to the end when the last
 * style turned animation off.
 */
package app.camera;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont;
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;

import androidx.dynamicanimation.animation.SpringAnimation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import display.Dimens;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class HintViewController implements HintController {

   /**
    * Each Lazy runs its factory on the first getValue and returns the cached result afterward.
    */
   private final Lazy hintView;
   private final Lazy fadeInDistance;
   private final Lazy fadeOutValue;
   private final Lazy containerHeight;
   /**
    * Starts true, so animations play before any style has been applied; show overwrites it.
    */
   private boolean animatedIntoView;
   private final Lazy alphaAnimator;
   private final Lazy slideAnimator;


   public HintViewController(ViewGroup container) {
      Intrinsics.checkNotNullParameter(container, "container");
      // The view factory gets the container; the other factories get this controller.
      DispatchLambda hintViewFactory = new DispatchLambda(2, container);
      this.hintView = LazyKt.lazy(hintViewFactory);
      ViewMetricsProvider fadeInFactory = new ViewMetricsProvider(3, this);
      this.fadeInDistance = LazyKt.lazy(fadeInFactory);
      ViewMetricsProvider fadeOutFactory = new ViewMetricsProvider(2, this);
      this.fadeOutValue = LazyKt.lazy(fadeOutFactory);
      ViewMetricsProvider heightFactory = new ViewMetricsProvider(1, this);
      this.containerHeight = LazyKt.lazy(heightFactory);
      this.animatedIntoView = true;
      ViewMetricsProvider alphaFactory = new ViewMetricsProvider(0, this);
      this.alphaAnimator = LazyKt.lazy(alphaFactory);
      ViewMetricsProvider slideFactory = new ViewMetricsProvider(4, this);
      this.slideAnimator = LazyKt.lazy(slideFactory);
   }

   /**
    * Static accessor that unboxes the lazily computed fade-in distance for a given controller.
    */
   public static final float getFadeInDistance(HintViewController controller) {
      Lazy fadeInDistance = controller.fadeInDistance;
      return ((Number)fadeInDistance.getValue()).floatValue();
   }

   /**
    * Computed on the first call and then reused, not re-read from the container.
    */
   private final int getContainerHeight() {
      return ((Number)this.containerHeight.getValue()).intValue();
   }

   public final void show(String text, NativeHintStyle style) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(style, "style");
      this.getHintView().setText(text);
      Anchor anchor = style.getAnchor();
      Intrinsics.checkNotNullExpressionValue(anchor, "style.anchor");
      // The int cast truncates toward zero, e.g. an offset of 5.9 becomes 5.
      int verticalOffset = (int)style.getVerticalOffset();
      // -2 is WRAP_CONTENT for width and height; the margins start at 12 dp on each side and at 24
      // dp plus the style offset on top.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
      int leftMargin = Dimens.dpToPx(12);
      params.leftMargin = leftMargin;
      int rightMargin = Dimens.dpToPx(12);
      params.rightMargin = rightMargin;
      int topMargin = Dimens.dpToPx(24);
      topMargin += verticalOffset;
      params.topMargin = topMargin;
      // Rules 9, 11 and 14 are RelativeLayout ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT and
      // CENTER_HORIZONTAL; the vertical position comes only from topMargin.
      switch(anchor) {
      case TOP_LEFT:
         params.addRule(9);
         break;
      case TOP_CENTER:
         params.addRule(14);
         break;
      case TOP_RIGHT:
         params.addRule(11);
         break;
      case CENTER_LEFT:
         // Center anchors add half the free height to the margin already set. For example, with
         // container 1000, hint 100 and margin 48, the result is 450 + 48 = 498. getHeight returns
         // the last laid-out height, which is 0 before the first layout.
         topMargin = params.topMargin;
         int leftContainerHeight = this.getContainerHeight();
         int leftHintHeight = this.getHintView().getHeight();
         leftHintHeight = (leftContainerHeight - leftHintHeight) / 2;
         params.topMargin = leftHintHeight + topMargin;
         params.addRule(9);
         break;
      case CENTER:
         topMargin = params.topMargin;
         int centerContainerHeight = this.getContainerHeight();
         int centerHintHeight = this.getHintView().getHeight();
         centerHintHeight = (centerContainerHeight - centerHintHeight) / 2;
         params.topMargin = centerHintHeight + topMargin;
         params.addRule(14);
         break;
      case CENTER_RIGHT:
         int rightTopMargin = params.topMargin;
         int rightContainerHeight = this.getContainerHeight();
         int rightHintHeight = this.getHintView().getHeight();
         int rightSpace = (rightContainerHeight - rightHintHeight) / 2;
         params.topMargin = rightSpace + rightTopMargin;
         params.addRule(11);
         break;
      case BOTTOM_LEFT:
         // Bottom anchors replace the margin instead of adding to it, so the 24 dp and the style
         // offset are dropped; with container 1000 and hint 100, topMargin becomes 900.
         int bottomLeftContainerHeight = this.getContainerHeight();
         int bottomLeftHintHeight = this.getHintView().getHeight();
         params.topMargin = bottomLeftContainerHeight - bottomLeftHintHeight;
         params.addRule(9);
         break;
      case BOTTOM_CENTER:
         int bottomCenterContainerHeight = this.getContainerHeight();
         int bottomCenterHintHeight = this.getHintView().getHeight();
         params.topMargin = bottomCenterContainerHeight - bottomCenterHintHeight;
         params.addRule(14);
         break;
      case BOTTOM_RIGHT:
         int bottomRightContainerHeight = this.getContainerHeight();
         int bottomRightHintHeight = this.getHintView().getHeight();
         params.topMargin = bottomRightContainerHeight - bottomRightHintHeight;
         params.addRule(11);
         break;
      default:
         break;
      }

      TextView positionedView = this.getHintView();
      positionedView.setLayoutParams(params);
      NativeHintFont font = style.getFont();
      // A missing font is accepted; only unknown fonts are rejected.
      if(font != null) {
         switch(font) {
         case BODY:
         case FOOTNOTE:
            break;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
         }
      }

      TextView sizedView = this.getHintView();
      // Unit 1 is TypedValue COMPLEX_UNIT_DIP, so the size is 17 dp whatever the font.
      sizedView.setTextSize(1, 17.0F);
      NativeColor textColor = style.getTextColor();
      Intrinsics.checkNotNullExpressionValue(textColor, "style.textColor");
      TextView coloredView = this.getHintView();
      float textAlpha = textColor.getA();
      // Channels are floats from 0 to 1, scaled to 0–255 with truncation; e.g. 0.5 becomes 127.
      float scale = 255;
      int alpha = (int)(textAlpha * scale);
      float textRed = textColor.getR();
      int red = (int)(scale * textRed);
      float textGreen = textColor.getG();
      int green = (int)(scale * textGreen);
      float textBlue = textColor.getB();
      int blue = (int)(scale * textBlue);
      coloredView.setTextColor(Color.argb(alpha, red, green, blue));
      NativeColor backgroundColor = style.getBackgroundColor();
      Intrinsics.checkNotNullExpressionValue(backgroundColor, "style.backgroundColor");
      TextView backgroundView = this.getHintView();
      float backgroundAlpha = backgroundColor.getA();
      int bgAlpha = (int)(backgroundAlpha * scale);
      float backgroundRed = backgroundColor.getR();
      int bgRed = (int)(scale * backgroundRed);
      float backgroundGreen = backgroundColor.getG();
      int bgGreen = (int)(scale * backgroundGreen);
      float backgroundBlue = backgroundColor.getB();
      int bgBlue = (int)(scale * backgroundBlue);
      backgroundView.setBackgroundColor(Color.argb(bgAlpha, bgRed, bgGreen, bgBlue));
      // Read later by animateIn and animateOut; animations already running are not affected.
      boolean animated = style.isAnimatedIntoView();
      this.animatedIntoView = animated;
   }

   /**
    * Sends the alphaAnimator spring to 0 and the slide spring to the fade-in distance, and runs
    * the callback when the slide spring ends.
    */
   public final void animateIn(Function0 callback) {
      SpringAnimation alpha = (SpringAnimation)this.alphaAnimator.getValue();
      alpha.animateToFinalPosition(0.0F);
      SpringAnimation slide = (SpringAnimation)this.slideAnimator.getValue();
      Lazy distance = this.fadeInDistance;
      float target = ((Number)distance.getValue()).floatValue();
      slide.animateToFinalPosition(target);
      SpringAnimation listenedSlide = (SpringAnimation)this.slideAnimator.getValue();
      int endIndex = 1;
      // The callback is wrapped so that it fires from the slide spring's end listener.
      DispatchLambda endCallback = new DispatchLambda(endIndex, callback);
      listenedSlide.addEndListener(new AnimationEndListener(listenedSlide, endCallback));
      boolean animated = this.animatedIntoView;
      // Skipping happens after the new targets are set, so skipToEnd jumps to these targets rather
      // than to earlier ones.
      if(!animated) {
         SpringAnimation alphaToEnd = (SpringAnimation)this.alphaAnimator.getValue();
         alphaToEnd.skipToEnd();
         SpringAnimation slideToEnd = (SpringAnimation)this.slideAnimator.getValue();
         slideToEnd.skipToEnd();
      }

   }

   /**
    * Mirror of animateIn toward 1 and the fade-out value, with no completion callback.
    */
   public final void animateOut() {
      SpringAnimation alpha = (SpringAnimation)this.alphaAnimator.getValue();
      alpha.animateToFinalPosition(1.0F);
      SpringAnimation slide = (SpringAnimation)this.slideAnimator.getValue();
      Lazy fadeOut = this.fadeOutValue;
      float target = ((Number)fadeOut.getValue()).floatValue();
      slide.animateToFinalPosition(target);
      boolean animated = this.animatedIntoView;
      if(!animated) {
         SpringAnimation alphaToEnd = (SpringAnimation)this.alphaAnimator.getValue();
         alphaToEnd.skipToEnd();
         SpringAnimation slideToEnd = (SpringAnimation)this.slideAnimator.getValue();
         slideToEnd.skipToEnd();
      }

   }

   /**
    * The first call creates the view through the container factory; later calls return the same
    * TextView.
    */
   public final TextView getHintView() {
      return (TextView)this.hintView.getValue();
   }
}
