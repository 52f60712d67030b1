/*
 * Builds and remembers a draw block for a circular indicator, plus a helper that sizes an arc to a
 * stroke. drawIndicator derives four values from s.c_2 calls on one shared H_2: a step count from
 * 0 to 5, a target of 286, and head and tail values reaching 290. It remembers a draw block that
 * captures them and passes it, with a modifier sized to diameter, to n0.a_2.e. drawStroke computes
 * an inset and a square size from the stroke and passes them with the angles to q0.e_2.p.
 */
package app.theme;

import H0.v0_2;

import O0.k_2;

import V.n0_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import o0.q_2;

import s.E_2;
import s.H_2;
import s.J_2;
import s.o0_2;
import s.p0_2;
import s.s_2;
import s.x_2;

import app.functions.Function1;

public abstract class ProgressIndicators {
    public static final float diameter = 40;
    /**
     * easing5 is the only curve of the static block that is kept; it is set on the head's c(0,
     * 0.0f) entry and, through headEasing, on the tail's c(666, 0.0f) entry.
     */
    public static final s_2 easing5;

    static {
        int defaultValue = ProgressDefaults.value;
        new s_2(0.2f, 0.0f, 0.8f, 1.0f);
        new s_2(0.4f, 0.0f, 1.0f, 1.0f);
        new s_2(0.0f, 0.0f, 0.65f, 1.0f);
        new s_2(0.1f, 0.0f, 0.45f, 1.0f);
        easing5 = new s_2(0.4f, 0.0f, 0.2f, 1.0f);
    }

    public static final void drawIndicator(Modifier modifier, long color, float strokeWidth, long backgroundColor, int strokeCap, Composer composer, int changed) {
        composer.U(-1119119072);
        int dirty = changed | (composer.f(color) ? 32 : 16) | 11264;
        if (composer.K(dirty & 1, (dirty & 9363) != 9362)) {
            composer.P();
            int flags;
            // When that flag is set and composer.w() is false, the passed arguments are kept;
            // otherwise backgroundColor and strokeCap are replaced, whatever the caller gave.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.skipToGroupEnd();
                flags = dirty & -57345;
            } else {
                // default argument values
                backgroundColor = q_2.k;
                flags = dirty & -57345;
                strokeCap = 2;
            }
            composer.q();
            float strokePx = ((d1.c_2) composer.consume(v0_2.h)).z(strokeWidth);
            q0.i stroke = new q0.i(strokePx, 0.0f, strokeCap, 0, 26);
            H_2 transition = s.c_2.p(1, composer);
            Integer initialValue = 0;
            Integer targetValue = 5;
            o0_2 converter = p0_2.b;
            com.google.firebase.sessions.s_2 baseEasing = x_2.d;
            // 6660 is 5 × 1332, the span number given to the other three values, matching the
            // 0-to-5 range of this one.
            E_2 stepAnimation = s.c_2.j(transition, initialValue, targetValue, converter, s.c_2.o(s.c_2.s(6660, 2, baseEasing), 6), null, composer, 33208, 16);
            E_2 rotationAnimation = s.c_2.g(transition, 286.0f, s.c_2.o(s.c_2.s(1332, 2, baseEasing), 6), composer, 4536, 8);
            B0.b_2 headFrames = new B0.b_2(8, false);
            headFrames.a = 1332;
            // The assignment expression yields easing5 itself, so headEasing is that same object
            // and is reused for the tail below.
            s_2 headEasing = (s_2) (headFrames.c(0, 0.0f).b = easing5);
            // The head gets 290 at 666, which is half of the 1332 stored in headFrames.a.
            headFrames.c(666, 290.0f);
            E_2 headAnimation = s.c_2.g(transition, 290.0f, s.c_2.o(new J_2(headFrames), 6), composer, 4536, 8);
            B0.b_2 tailFrames = new B0.b_2(8, false);
            tailFrames.a = 1332;
            tailFrames.c(666, 0.0f).b = headEasing;
            Float endValue = 290.0f;
            // tailFrames.a is read back here, so changing the 1332 above also moves this last
            // call; the tail gets 0 at the half point and 290 at the end.
            tailFrames.c(tailFrames.a, endValue);
            E_2 tailAnimation = s.c_2.g(transition, 290.0f, s.c_2.o(new J_2(tailFrames), 6), composer, 4536, 8);
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.h(k_2.a(modifier, true, t.s_2.v), diameter);
            boolean invalid = composer.changedInstance(stroke) | composer.changed(stepAnimation) | composer.changed(headAnimation) | composer.changed(tailAnimation) | composer.changed(rotationAnimation)
                    | ((flags & 0x70 ^ 0x30) > 32 && composer.f(color) || (flags & 0x30) == 32);
            Object drawBlock = composer.rememberedValue();
            // The stored draw block is rebuilt when any check above is true or the slot still
            // holds Composer.Empty.
            if (invalid || drawBlock == Composer.Companion.getEmpty()) {
                // The block keeps the values passed here until a check above forces a rebuild;
                // until then later calls reuse it as stored.
                IndicatorDrawBlock block = new IndicatorDrawBlock(backgroundColor, stroke, strokeWidth, color, stepAnimation, headAnimation, tailAnimation, rotationAnimation);
                composer.updateRememberedValue(block);
                drawBlock = block;
            }
            // The remembered slot is cast to Function1, so whatever is stored there must implement
            // it.
            n0.a_2.e(sizedModifier, (Function1) drawBlock, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        n0_2 scope = composer.r();
        if (scope != null) {
            // backgroundColor and strokeCap given to IndicatorRestart are the parameters after any
            // reassignment above, not necessarily the caller's originals.
            scope.d = new IndicatorRestart(modifier, color, strokeWidth, backgroundColor, strokeCap, changed);
        }
    }

    public static final void drawStroke(q0.e_2 drawScope, float startAngle, float sweep, long color, q0.i stroke) {
        // Example: if stroke.a is 8 and n0.k_2.d returns 100, the inset is 4 and the size passed
        // on is 92, placed at offset (4, 4), which leaves 4 on each side.
        float inset = stroke.a / 2;
        float arcSize = n0.k_2.d(drawScope.c()) - (2 * inset);
        q0.e_2.p(drawScope, color, startAngle, sweep, n0.f.e(inset, inset), l7.e_2.c(arcSize, arcSize), 0.0f, stroke, 832);
    }
}
