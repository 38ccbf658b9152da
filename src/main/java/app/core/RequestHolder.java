/*
 * Gives read and write access to a single PendingRequest.
 */
package app.core;

public interface RequestHolder {
   void setRequest(PendingRequest request);
    PendingRequest getRequest();

}
