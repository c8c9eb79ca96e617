/* Stand-in for the olproc plug-in's resource package info (olproc cannot be had). */
package research.ch.cern.unicos.plugins.olproc.common.dto;

/** Name, version and path of a UAB resource package. */
public class UABResourcePackageInfo {

    /** The package name. */
    private final String name;

    /** The package version. */
    private final String version;

    /** The package path. */
    private final String path;

    /** Creates the info from its name, version and path. */
    public UABResourcePackageInfo(String name, String version, String path) {
        this.name = name;
        this.version = version;
        this.path = path;
    }
}
