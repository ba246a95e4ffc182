package unnamed;

/**
 * Told of the text of a VerificationCodeInputView.
 */
public interface VerificationCodeChangedListener {

    /**
     * The code, once every box is filled.
     */
    void onCodeChanged(CharSequence s);

    /**
     * Each edit, as TextWatcher.onTextChanged reports it.
     */
    void onCodeTextChanged(CharSequence s, int start, int before, int count);
}
