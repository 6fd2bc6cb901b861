/*
 * Holds a single boolean for the sign-in form, which may be null because it is boxed.
 */
package data;

/**
 * What the sign-in form starts from: whether the last sign-in used a username and password.
 */
public class UserSession {

    private final Boolean checkBoxState;

    public UserSession(Boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
    }

    public Boolean getCheckBoxState() {
        return checkBoxState;
    }
}
