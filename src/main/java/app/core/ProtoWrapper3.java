/*
 * Wraps the given protobuf object by handing it to ProtoMessageBase.
 */
package app.core;

public final class ProtoWrapper3 extends ProtoMessageBase implements BaseContract {

    public ProtoWrapper3(com.google.protobuf.s sVar) {
        super(sVar);
    }
}
