/*
 * Plays every animator in a list at once inside an AnimatorSet. A no-op spacer is added so the set
 * lasts as long as the animator that ends last.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSetUtils {
   public static void playAllTogether(AnimatorSet set, ArrayList animators) {
      int count = animators.size();
      long totalDuration = 0L;

      for (int index = 0; index < count; index++) {
         Animator animator = (Animator)animators.get(index);
         // An animator ends at its start delay plus its duration. Delays 100 and 0 with durations
         // 300 and 500 end at 400 and 500, so the total is 500.
         totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
      }

      ValueAnimator spacer = ValueAnimator.ofInt(0, 0);
      spacer.setDuration(totalDuration);
      // The spacer goes into the caller's own list, which grows by one.
      animators.add(0, spacer);
      set.playTogether(animators);
   }
}
