/*
 * Accepts a session event only when it is a start, resume, pause or stop event whose a.f is null
 * and whose a.c hash does not land in the sampled bucket.
 */
package unnamed;

import com.crashlytics.android.answers.SessionEvent;

import java.util.HashSet;
import java.util.Set;

public class SamplingEventFilter implements EventFilter {

  static final Set<SessionEvent.Type> lifecycleEventTypes =
      new HashSet<SessionEvent.Type>() {
        {
          add(SessionEvent.Type.START);
          add(SessionEvent.Type.RESUME);
          add(SessionEvent.Type.PAUSE);
          add(SessionEvent.Type.STOP);
        }
      };

  final int samplingModulus;

  public SamplingEventFilter(int samplingModulus) {
    this.samplingModulus = samplingModulus;
  }

  @Override
  public boolean accept(SessionEvent event) {
    boolean lifecycleFilter = lifecycleEventTypes.contains(event.a_4) && event.a.f == null;
    // With modulus 10, a hash of -23 gives -3, abs 3, so the event passes; a hash of 40 gives 0
    // and it does not. A modulus of 0 throws ArithmeticException.
    boolean samplingFilter = Math.abs(event.a.c.hashCode() % samplingModulus) != 0;

    return lifecycleFilter && samplingFilter;
  }
}
