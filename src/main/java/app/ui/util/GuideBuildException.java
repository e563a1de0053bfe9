/*
 * Unchecked exception whose getMessage prefixes the stored text, so "x" reads "Build GuideFragment
 * failed: x".
 */
package app.ui.util;

public class GuideBuildException extends RuntimeException {
    private static final long serialVersionUID = 6208777692136933357L;
    public final String message;

    public GuideBuildException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return "Build GuideFragment failed: " + message;
    }
}
