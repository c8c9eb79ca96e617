/* Stand-in for the host framework (which cannot be had): a boolean parameter. */
package research.ch.cern.unicos.parametershandling;

/**
 * A parameter that holds true or false.
 */
public class BooleanParameter extends Parameter {

    public BooleanParameter(String name, Boolean value) {
        super(name, String.valueOf(value));
    }

    public void setValue(Boolean value) {
        setValue(String.valueOf(value));
    }
}
