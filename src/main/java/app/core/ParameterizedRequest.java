/*
 * Passes the entry and model source to JsonDecoder and adds no behaviour of its own.
 */
package app.core;

public final class ParameterizedRequest extends JsonDecoder {
    public ParameterizedRequest(Key3 entry, ModelSource viewModel) {
        super(entry, viewModel);
    }
}
