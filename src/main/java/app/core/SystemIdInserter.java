package app.core;

/** Writes a SystemIdInfo row (Room's insertion adapter of the SystemIdInfo table). */
public interface SystemIdInserter {
    void insert(SystemIdInfo info);
}
