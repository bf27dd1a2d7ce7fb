/*
 * Turns a raw OpenVPN config text, a CA certificate and a username/password pair into an Intent
 * that starts VPNModuleOpenVPNService. The nested Builder gathers these values plus split-tunnel
 * apps, the local LAN flag and the mobile MTU flag, and build() copies them into the inherited
 * VpnProfile fields. prepareStartService first writes the full config from getConfigFile to the
 * launch helper's config path, then writes the credentials file that the config's auth-user-pass
 * line points to. If either write throws, it logs and returns null, so callers must handle a null
 * Intent.
 */
package com.cyvano.vpn.module.openvpn.api.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.VPNLaunchHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LegacyOpenVpnProfile extends VpnProfile {

    /**
     * Name of the credentials file created in the app cache directory; getConfigFile embeds its
     * absolute path in the auth-user-pass line.
     */
    private static final String PASSWORD_FILE = "password.conf";

    private String mConfigFile;
    private String mCertificate;
    private String mUsername;
    private String mPassword;

    /**
     * This flag is not among the fields VpnProfile is given here, so clone() sets it on the copy
     * by hand; only the Builder assigns it.
     */
    private boolean shouldOverrideMobileMtu;

    private LegacyOpenVpnProfile(String name, String configFile, String certificate, String username,
                                 String password) {
        super(name);

        this.mConfigFile = configFile;
        this.mCertificate = certificate;
        this.mUsername = username;
        this.mPassword = password;
    }

    /**
     * Builds the management block that closes the config, e.g. "/x/mgmtsocket" gives "management
     * /x/mgmtsocket unix" followed by management-client, management-hold,
     * management-query-passwords and management-query-proxy, each on its own line, with no newline
     * after the last.
     */
    private String appendManagement(@NonNull String mgmtSocket) {

        String configWithManagement = String.format("management %s unix\n", mgmtSocket);
        configWithManagement += "management-client\n"+
                "management-hold\n"+
                "management-query-passwords\n"+
                "management-query-proxy";

        return configWithManagement;
    }

    /**
     * The override has an empty body, so calls to it on this profile never run the inherited
     * behaviour.
     */
    @Override
    public void clearDefaults() {

    }

    @Override
    public LegacyOpenVpnProfile clone() throws CloneNotSupportedException {
        // The MTU flag is copied onto the clone explicitly after the inherited clone returns.
        LegacyOpenVpnProfile cloned = (LegacyOpenVpnProfile) super.clone();
        cloned.shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;
        return cloned;
    }

    /**
     * Concatenates the stored config, a newline, the certificate inside an inline <ca>…</ca>
     * block, an auth-user-pass line naming passwordFilePath, then the management block. The added
     * newline keeps the <ca> tag on its own line even if mConfigFile lacks a trailing newline.
     */
    public String getConfigFile(String passwordFilePath, String managementSocketPath) {
        return mConfigFile +
                "\n" +
                "<ca>\n" +
                mCertificate +
                "\n" +
                "</ca>\n" +
                "auth-user-pass " +
                passwordFilePath +
                "\n" +
               appendManagement(managementSocketPath);
    }

    public boolean isShouldOverrideMobileMtu() {
        return shouldOverrideMobileMtu;
    }

    @Override
    public Intent prepareStartService(Context context) {

        final String packageName = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        Intent startService = new Intent(context, VPNModuleOpenVPNService.class);
        // Every extra key is prefixed with the package name, e.g. "com.example.app.profileUUID".
        startService.putExtra(packageName + ".profileUUID", getUUID()
                .toString());
        startService.putExtra(packageName + ".profileVersion", mVersion);
        startService.putExtra(packageName + ".ARGV", VPNLaunchHelper.buildOpenvpnArgv(context));
        startService.putExtra(packageName + ".nativelib", applicationInfo.nativeLibraryDir);

        startService.putExtra(packageName + ".profile", this);


        // Paths of the auth file and the management socket
        String passwordFile = new File(context.getCacheDir(), PASSWORD_FILE).getAbsolutePath();
        // Both paths sit in the cache directory, and the same strings are written into the config,
        // so the config and the files it names always agree.
        String mgmtSocket = new File(context.getCacheDir(), "mgmtsocket").getAbsolutePath();

        // Write out config file
        try {
            // The config is written before the credentials file, and the credentials file's path
            // is already inside this text.
            String configFile = getConfigFile(passwordFile, mgmtSocket);
            OutputStream outputStream = new FileOutputStream(VPNLaunchHelper.getConfigFilePath(context));
            try {
                outputStream.write(configFile.getBytes(StandardCharsets.UTF_8));
            } finally {
                // Closing in finally releases the stream even when write throws; that IOException
                // then reaches the catch below.
                outputStream.close();
            }
        } catch (IOException e) {
            TimberBreeze.INSTANCE.e(e, "Failed to write config file.");
            // Returning here means the credentials file is never written.
            return null;
        }

        // Write out authorization file
        try {
            // Username on the first line and password on the second, the two-line layout
            // auth-user-pass reads.
            String authFile = mUsername + "\n" + mPassword;
            OutputStream outputStream = new FileOutputStream(passwordFile);
            try {
                outputStream.write(authFile.getBytes(StandardCharsets.UTF_8));
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            TimberBreeze.INSTANCE.e(e, "Failed to write auth file.");
            // The config file written above stays on disk when this write fails.
            return null;
        }

        return startService;
    }

    public static class Builder {
        private String sessionName;
        private String configFile;
        private String certificate;
        private String userName;
        private String password;
        /**
         * Starts empty, so build() leaves app filtering untouched unless setSplitTunnelApps
         * supplies names.
         */
        private List<String> splitTunnelApps = new ArrayList<>();
        private boolean isLocalLanAllowed = false;
        private boolean shouldOverrideMobileMtu;

        public Builder(String sessionName, String configFile, String certificate, String userName, String password) {
            this.sessionName = sessionName;
            this.configFile = configFile;
            this.certificate = certificate;
            this.userName = userName;
            this.password = password;

            this.shouldOverrideMobileMtu = false;
        }

        public LegacyOpenVpnProfile build() {
            LegacyOpenVpnProfile profile = new LegacyOpenVpnProfile(sessionName, configFile, certificate, userName, password);
            // Only when apps were given, this sets mAllowedAppsVpnAreDisallowed and appends the
            // names to whatever mAllowedAppsVpn already holds on the new profile.
            if (!splitTunnelApps.isEmpty()) {
                profile.mAllowedAppsVpnAreDisallowed = true;
                profile.mAllowedAppsVpn.addAll(splitTunnelApps);
            }

            profile.mAllowLocalLAN = this.isLocalLanAllowed;

            profile.shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;

            return profile;
        }

        public Builder setIsLocalLanAllowed(boolean isLocalLanAllowed) {
            this.isLocalLanAllowed = isLocalLanAllowed;
            return this;
        }

        public Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Keeps the caller's list reference rather than a copy; passing null makes build() throw
         * NullPointerException at isEmpty().
         */
        public Builder setSplitTunnelApps(List<String> splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

    }

}
