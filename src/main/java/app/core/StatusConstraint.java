/*
 * Zv1 holding one oN1 status that decides D's result for every subchannel: nF0.e when status.f()
 * is true, otherwise nF0.a built from the status. Q treats another StatusConstraint as matching
 * when Pc2.y holds for the two statuses or both report f() as true; any other Zv1 never matches.
 */
package app.core;

import app.core.Pc2;
import app.core.Rj0;
import app.core.Y2;
import app.core.Zv1;
import app.core.nF0;
import app.core.oN1;
import app.core.xf1;

public final class StatusConstraint extends Zv1 {

  public final oN1 status;

  public StatusConstraint(oN1 status) {
    Rj0.o(status, "status");
    this.status = status;
  }

  @Override
  public String toString() {
    Y2 helper = new Y2(StatusConstraint.class.getSimpleName());
    helper.i(this.status, "status");
    return helper.toString();
  }

  @Override
  public nF0 D(xf1 subchannel) {
    oN1 currentStatus = this.status;
    return currentStatus.f() ? nF0.e : nF0.a(currentStatus);
  }

  @Override
  public boolean Q(Zv1 newState) {
    if (newState instanceof StatusConstraint) {
      StatusConstraint that = (StatusConstraint) newState;
      if (Pc2.y(this.status, that.status)
          || (this.status.f() && that.status.f())) {
        return true;
      }
    }
    return false;
  }
}
