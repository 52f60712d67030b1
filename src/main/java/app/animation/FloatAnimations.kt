/*
 * Drives a scroll consumer from motion animations and reports how far each animation got.
 * animateToTarget and animateClamped run animateDecay or animateTo over a MotionState, handing an
 * AnimationBlock a FloatRef that ends up holding the last applied value. The leftover distance is
 * then target minus that value, and it is returned with the final state. animateFloatSafely
 * applies one delta through scrollBy, reports what was consumed, and cancels the MotionScope's
 * animation when a scroll is cancelled or falls short. clampToLimit keeps the ending velocity of
 * animateClamped from passing its starting velocity.
 */
package app.animation

import app.gestures.ScrollConsumer
import app.motion.DecaySpec
import app.motion.MotionScope
import app.motion.MotionSpec
import app.motion.MotionState
import app.motion.animateDecay
import app.motion.animateTo
import app.motion.copyState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

const val MaxStiffness = 400f

internal suspend fun animateToTarget(
    spring: ScrollConsumer,
    target: Float,
    animatable: MotionState,
    spec: DecaySpec,
    listener: FloatListener
): AnimationResult {
    // Shared with the animation block, which records the last applied value
    val value = Ref.FloatRef()
    val velocity = animatable.velocity as Float
    // Any non-zero starting velocity marks the animation as already moving, and that flag is
    // passed on to the animation; only exactly 0f gives false.
    val wasRunning = velocity != 0f
    animateDecay(
        animatable,
        spec,
        wasRunning,
        AnimationBlock(target, value, spring, listener)
    )
    // This is the distance not reached: with target 100 and a last recorded value of 80, 20 is
    // returned.
    val consumed = target - value.element
    return AnimationResult(consumed, animatable)
}

internal fun animateFloatSafely(
    job: MotionScope,
    spring: ScrollConsumer,
    listener: FloatListener,
    value: Float
) {
    // A cancelled scroll counts as nothing consumed and also stops the animation, so the listener
    // below still gets a step of 0f.
    val consumed = try {
        spring.scrollBy(value)
    } catch (e: CancellationException) {
        job.cancelAnimation()
        0f
    }
    listener.onStep(consumed)
    // Stop when the delta could not be consumed completely
    if (abs(value - consumed) > 0.5f) {
        job.cancelAnimation()
    }
}

internal suspend fun animateClamped(
    spring: ScrollConsumer,
    target: Float,
    limit: Float,
    animatable: MotionState,
    spec: MotionSpec,
    listener: (Float) -> Unit
): AnimationResult {
    // Shared with the animation block, which records the last applied value
    val value = Ref.FloatRef()
    // This is read before animateTo runs, so it is the starting velocity, which later caps the
    // ending one.
    val oldVelocity = animatable.velocity as Float
    val velocity = animatable.velocity as Float
    val wasRunning = velocity != 0f
    // animateTo heads for target, but the block is given limit rather than target.
    animateTo(
        animatable,
        target,
        spec,
        wasRunning,
        AnimationBlock(limit, value, spring, listener)
    )
    val clampedVelocity = clampToLimit(animatable.velocity as Float, oldVelocity)
    val consumed = target - value.element
    val result = animatable.copyState(
        velocity = clampedVelocity
    )
    return AnimationResult(consumed, result)
}

/**
 * Caps velocity on the side that limit points to. A limit of 300 turns 500 into 300 but leaves
 * -100 as it is, a limit of -300 turns -500 into -300, and a limit of 0 always yields 0.
 */
internal fun clampToLimit(velocity: Float, limit: Float): Float {
    return when {
        limit == 0f -> 0f
        limit > 0f -> if (velocity > limit) limit else velocity
        else -> if (velocity < limit) limit else velocity
    }
}
