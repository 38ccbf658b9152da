/*
 * Callback interface that extends IInterface, so a remote peer can report chat state, results,
 * updates, text, extras, lists, progress and counts. Every method except onExtrasReceived declares
 * RemoteException, so callers must handle a failed call.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteCallback extends IInterface {
    void onStateChanged(ChatMessage state) throws RemoteException;

    void onResultReceived(ChatResult result) throws RemoteException;

    void onUpdate(ChatUpdate update) throws RemoteException;

    void showText(CharSequence text) throws RemoteException;

    void onFinished() throws RemoteException;

    void onExtrasReceived(Bundle bundle);

    /**
     * The list is a raw ArrayList, so the compiler does not check its element type.
     */
    void onListLoaded(ArrayList listLoaded) throws RemoteException;

    void onProgress(int progress) throws RemoteException;

    void onCountChanged(int countChanged) throws RemoteException;
}
