package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A DataStore's file storage (DataStore's FileStorage): produceFile gives the file, and the
 * absolute paths of the files of the active stores are kept so that no two stores use one file
 * (SwitchTask, case 3).
 */
public final class ResumeHandler {
    public static final Set activeFiles = new LinkedHashSet();
    public static final Object activeFilesLock = new Object();
    public final Function0 produceFile;

    public ResumeHandler(Function0 produceFile) {
        this.produceFile = produceFile;
    }
}
