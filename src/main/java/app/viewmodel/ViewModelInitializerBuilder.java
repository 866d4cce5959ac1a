/*
 * Keeps a single list that three readings share. As an AnimatableValue it reads the list as
 * Keyframe objects. addInitializer and toFactory treat it as ViewModelInitializer entries, and
 * toFlow reads it as header strings. Each reading needs the list to hold elements of its own type.
 */
package app.viewmodel;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import kotlin.jvm.JvmClassMappingKt;

import okhttp3.Headers;

import com.airbnb.lottie.value.Keyframe;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

// public final builder class that stores a list of view model initializers for a custom view model factory
public final class ViewModelInitializerBuilder implements AnimatableValue {

    private final List builders;

    public ViewModelInitializerBuilder(final ArrayList builders) {
        this.builders = builders;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        final List initializers = builders;
        // The first element decides the animation type; on an empty list, get(0) throws
        // IndexOutOfBoundsException.
        final Keyframe initOrNull = (Keyframe) initializers.get(0);
        return initOrNull.isStatic()
                ? new PointKeyframeAnimation(initializers)
                : new PathKeyframeAnimation(initializers);
    }

    @Override
    public final List getKeyframes() {
        return builders;
    }

    @Override
    public final boolean isStatic() {
        final List builders1 = builders;
        // Only a list with exactly one keyframe can be static; zero or several keyframes give
        // false.
        if (builders1.size() == 1) {
            final Keyframe initOrNull = (Keyframe) builders1.get(0);
            return initOrNull.isStatic();
        }
        return false;
    }

    // Beginning of methods related to the builder class itself

    public final void addInitializer(
            final KClass viewModelClass,
            final Function1 initializer
    ) {
        // The Kotlin class is stored as its Java class, because that is what ViewModelFactory
        // compares against modelClass.
        final ViewModelInitializer viewModelInitializer = new ViewModelInitializer(
                JvmClassMappingKt.getJavaClass(viewModelClass),
                initializer
        );
        builders.add(viewModelInitializer);
    }

    public final ViewModelFactory toFactory() {
        final ViewModelInitializer[] builders1 = (ViewModelInitializer[]) ((Collection) builders).toArray(new ViewModelInitializer[0]);
        // The array is copied again before it goes into the varargs constructor, so the factory
        // does not hold the array made here.
        return new ViewModelFactory(Arrays.copyOf(builders1, builders1.length));
    }

    public final Headers toFlow() {
        // Headers.of takes names and values in alternation, so the list needs an even number of
        // strings.
        return Headers.of((String[]) builders.toArray(new String[0]));
    }

    /**
     * Whatever kind is, the list starts empty.
     */
    public ViewModelInitializerBuilder(final int kind) {
        if (kind != 2) {
            builders = new ArrayList();
            return;
        }
        builders = new ArrayList();
    }
}
