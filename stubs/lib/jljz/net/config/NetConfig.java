// Stand-in for the jljz net library's NetConfig: chooses the main or the backup domain.
package jljz.net.config;

public class NetConfig {
    public final boolean useMain;

    public NetConfig(boolean useMain) {
        this.useMain = useMain;
    }
}
