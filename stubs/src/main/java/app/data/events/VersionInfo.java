package app.data.events;

/**
 * Stand-in for Firebase's LibraryVersion (com.google.firebase.platforminfo), a package-private
 * class that code outside that package can't make: a library's name and version.
 */
public class VersionInfo {
    public final String libraryName;
    public final String version;

    public VersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
