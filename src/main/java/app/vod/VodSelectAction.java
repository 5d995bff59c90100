/*
 * Selection action with three behaviours chosen by mode. Modes 0 and 1 treat target as the
 * VodViewModel: they clear its selected stream and its info, set flag to false or true
 * respectively, and put stream into input. Any other mode builds up a four-character entry, with
 * target as the string to append and stream as a check function.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import com.sybeto.app.data.model.VodStream;

public final class VodSelectAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object stream;
    public final MutableState flag;
    public final MutableState input;

    public VodSelectAction(Object target, Object stream, MutableState flag, MutableState input, int mode) {
        this.mode = mode;
        this.target = target;
        this.stream = stream;
        this.flag = flag;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    VodViewModel viewModel = (VodViewModel) this.target;
                    // The selected stream and its info are cleared before flag and input change.
                    viewModel.selectedStream.setValue(null);
                    viewModel.vodInfo.setValue(null);
                    Boolean flagValue = Boolean.FALSE;
                    this.flag.setValue(flagValue);
                    input.setValue((VodStream) stream);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    VodViewModel viewModel = (VodViewModel) this.target;
                    viewModel.selectedStream.setValue(null);
                    viewModel.vodInfo.setValue(null);
                    Boolean flagValue = Boolean.TRUE;
                    this.flag.setValue(flagValue);
                    input.setValue((VodStream) stream);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every press in this mode first resets flag to false, so an earlier rejection
                    // is cleared as typing continues.
                    Boolean flagValue = Boolean.FALSE;
                    this.flag.setValue(flagValue);
                    MutableState entry = this.input;
                    // Once input holds four characters, further presses change nothing. Example:
                    // "12" with target "3" becomes "123", and a further "4" gives "1234", which is
                    // then checked.
                    if (((String) entry.getValue()).length() < 4) {
                        entry.setValue((String) entry.getValue() + (String) this.target);
                        if (((String) entry.getValue()).length() == 4) {
                            String value = (String) entry.getValue();
                            // A false check sets flag to true and empties input so that entry
                            // starts over. A true check leaves the four characters in place.
                            if (!(Boolean) ((Function1) stream).invoke(value)) {
                                this.flag.setValue(Boolean.TRUE);
                                entry.setValue("");
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
