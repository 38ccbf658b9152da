/*
 * Holds one ApiDeleteAllImpl, which is passed through NullChecks.checkParameterNotNull before it
 * is stored.
 */
package app.core;

public final class DeleteAllWrapper {
  public final ApiDeleteAllImpl deleteAllImpl;

  public DeleteAllWrapper(ApiDeleteAllImpl deleteAllImpl) {
    NullChecks.checkParameterNotNull(deleteAllImpl, "deleteAllImpl");
    this.deleteAllImpl = deleteAllImpl;
  }
}
