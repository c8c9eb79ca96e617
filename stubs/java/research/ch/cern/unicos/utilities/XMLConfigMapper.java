/* Stand-in for the host framework (which cannot be had): the application file's parameters. */
package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.springframework.core.io.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import research.ch.cern.unicos.parametershandling.BooleanParameter;
import research.ch.cern.unicos.parametershandling.Parameter;

/**
 * The parameters of an application file such as UnicosApplication.xml, as a tree of Parameter
 * nodes. The file's root element is parameters; a parameterList element is a group, a parameter
 * or booleanParameter element a value; each has a name attribute. XPaths reach the nodes as
 * /parameters/parameterList[name='X']/*[name='Y']; keys join names with ':' below the groups
 * ConfigInfo, ApplicationData and TechnicalData/PluginsList.
 */
public class XMLConfigMapper {

    private Resource configResource;

    /** The root group. */
    private Parameter root;

    public XMLConfigMapper(Resource resource) {
        load(resource);
    }

    /** Replaces the parameters by those of a file; UncheckedIOException if it cannot be read. */
    public final void load(Resource resource) {
        try (InputStream in = resource.getInputStream()) {
            Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement();
            root = read(element);
            configResource = resource;
        } catch (IOException | SAXException | ParserConfigurationException e) {
            throw new UncheckedIOException("Cannot read " + resource.getDescription(),
                    e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    /** @return the parameter an element holds, with its children */
    private static Parameter read(Element element) {
        String name = element.getAttribute("name");
        String value = element.hasAttribute("value") ? element.getAttribute("value") : null;
        Parameter parameter = "booleanParameter".equals(element.getTagName())
                ? new BooleanParameter(name, Boolean.valueOf(value)) : new Parameter(name, value);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                parameter.getParameterList().add(read((Element) node));
            }
        }
        return parameter;
    }

    /** Writes the parameters back to the file they were read from. */
    public void saveXML() {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(write(document, root, "parameters"));
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
            File file = configResource.getFile();
            transformer.transform(new DOMSource(document), new StreamResult(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IllegalStateException("Cannot write " + configResource.getDescription(), e);
        }
    }

    /** @return the element that holds a parameter and its children */
    private static Element write(Document document, Parameter parameter, String tag) {
        Element element = document.createElement(tag);
        if (!parameter.getName().isEmpty()) {
            element.setAttribute("name", parameter.getName());
        }
        if (parameter.getValue() != null) {
            element.setAttribute("value", parameter.getValue());
        }
        for (Parameter child : parameter.getParameterList()) {
            String childTag = child instanceof BooleanParameter ? "booleanParameter"
                    : child.getValue() == null ? "parameterList" : "parameter";
            element.appendChild(write(document, child, childTag));
        }
        return element;
    }

    public Resource getConfigResource() {
        return configResource;
    }

    /** @return pointers to the nodes an XPath selects; a parameter's node is its Parameter */
    @SuppressWarnings("unchecked")
    public Iterator<Pointer> iteratePointers(String xpath) {
        return JXPathContext.newContext(Map.of("parameters", root)).iteratePointers(xpath);
    }

    /** Sets the value, as text, of each parameter that an XPath selects. */
    public void setNodeValue(String xpath, Object value) {
        Iterator<Pointer> pointers = iteratePointers(xpath);
        while (pointers.hasNext()) {
            ((Parameter) pointers.next().getNode()).setValue(String.valueOf(value));
        }
    }

    /** @return the names of the children of a key below TechnicalData/PluginsList; none if missing */
    public List<String> getTechnicalParameterStringList(String key) {
        List<String> names = new ArrayList<>();
        Parameter group = find("TechnicalData:PluginsList:" + key);
        if (group != null) {
            group.getParameterList().forEach(child -> names.add(child.getName()));
        }
        return names;
    }

    /** @return the value of a key below TechnicalData/PluginsList, or null */
    public String getTechnicalParameter(String key) {
        return valueOf("TechnicalData:PluginsList:" + key);
    }

    /** @return the value of a key below ApplicationData, e.g. "GeneralData:ApplicationName", or null */
    public String getApplicationParameter(String key) {
        return valueOf("ApplicationData:" + key);
    }

    /** @return the value of a key below ConfigInfo, e.g. "name", or null */
    public String getConfigInfoParameter(String key) {
        return valueOf("ConfigInfo:" + key);
    }

    private String valueOf(String fullKey) {
        Parameter parameter = find(fullKey);
        return parameter == null ? null : parameter.getValue();
    }

    /** @return the parameter at a full key, or null */
    private Parameter find(String fullKey) {
        Parameter parameter = root;
        Iterator<String> names = Arrays.asList(fullKey.split(":")).iterator();
        while (parameter != null && names.hasNext()) {
            parameter = parameter.getChild(names.next());
        }
        return parameter;
    }
}
