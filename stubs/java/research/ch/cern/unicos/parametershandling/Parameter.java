/* Stand-in for the host framework (which cannot be had): a configuration parameter. */
package research.ch.cern.unicos.parametershandling;

import java.util.ArrayList;
import java.util.List;

/**
 * A named parameter of the application file: a group of parameters (null value) or a value.
 */
public class Parameter {

    private final String name;

    private String value;

    /** The children of a group; the caller may change them. */
    private final List<Parameter> parameterList = new ArrayList<>();

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Parameter> getParameterList() {
        return parameterList;
    }

    /** @return the child parameter with this name, or null */
    public Parameter getChild(String childName) {
        for (Parameter child : parameterList) {
            if (child.getName().equals(childName)) {
                return child;
            }
        }
        return null;
    }
}
