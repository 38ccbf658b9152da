// Stand-in for Microsoft Clarity's task runner (com.microsoft.clarity, which no registry here serves):
// the queue of tasks (Function0) that its worker takes and runs one at a time (SwitchTask, case 16).
package app.core;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskRunner {
    public final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue();
}
