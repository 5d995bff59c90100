package app.vod;

import S.Y_2;

import com.sybeto.app.data.model.VodStream;

/**
 * Runs one of three actions chosen by mode: 0 and 1 clear the selection and info and set the
 * stream as input, differing only in the flag value; any other mode appends a character to a
 * four-character entry.
 */
public final class VodSelectAction implements O4.a_2 {
    public final int mode;
    public final Object target;
    public final Object stream;
    public final Y_2 flag;
    public final Y_2 input;

    public VodSelectAction(Object target, Object stream, Y_2 flag, Y_2 input, int mode) {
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
                    viewModel.selectedStream.setValue(null);
                    viewModel.vodInfo.setValue(null);
                    Boolean flagValue = Boolean.FALSE;
                    this.flag.setValue(flagValue);
                    input.setValue((VodStream) stream);
                    return C4.t_2.a;
                }
            case 1:
                {
                    VodViewModel viewModel = (VodViewModel) this.target;
                    viewModel.selectedStream.setValue(null);
                    viewModel.vodInfo.setValue(null);
                    Boolean flagValue = Boolean.TRUE;
                    this.flag.setValue(flagValue);
                    input.setValue((VodStream) stream);
                    return C4.t_2.a;
                }
            default:
                {
                    // The flag is reset first, so an earlier failure stays visible only until the
                    // next keypress.
                    Boolean flagValue = Boolean.FALSE;
                    this.flag.setValue(flagValue);
                    Y_2 entry = this.input;
                    // Characters are appended only while the entry is shorter than four; a full
                    // entry ignores further input.
                    if (((String) entry.getValue()).length() < 4) {
                        entry.setValue((String) entry.getValue() + (String) this.target);
                        // The check runs only when this append makes exactly four characters; on a
                        // failed check the flag is set to TRUE and the entry is cleared for retry.
                        if (((String) entry.getValue()).length() == 4) {
                            String value = (String) entry.getValue();
                            if (!(Boolean) ((O4.l_2) stream).invoke(value)) {
                                this.flag.setValue(Boolean.TRUE);
                                entry.setValue("");
                            }
                        }
                    }
                    return C4.t_2.a;
                }
        }
    }
}
