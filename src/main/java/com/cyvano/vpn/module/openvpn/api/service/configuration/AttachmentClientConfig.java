/*
 * Collects OpenVPN client directives through a Builder and renders them as one block of config
 * text. Each Builder method wraps a directive in an IConfigOption and stores it in a LinkedHashMap
 * under the option's key. A repeated key replaces the earlier option but keeps its original
 * position. The constructor turns each option into a row via getValue in insertion order, and
 * getAttachment joins those rows.
 */
package com.cyvano.vpn.module.openvpn.api.service.configuration;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class is basically a memory buffer of everything "configuration" related.
 */
public class AttachmentClientConfig extends ConfigurationAttachment {

    @VisibleForTesting
    public AttachmentClientConfig(@NonNull Builder builder) {
        // Rows are added in the map's insertion order, so directive order follows the order of the
        // first builder call for each key.
        for (Map.Entry<String, IConfigOption> entry : builder.getOptions().entrySet()) {
            addRow(entry.getValue().getValue());
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getAttachment() {
        StringBuilder builder = new StringBuilder();
        // Each row is preceded by "\n", so the text starts with a newline and has none at the end,
        // e.g. rows "client" and "dev tun" give "\nclient\ndev tun"; with no rows the result is
        // "".
        for (String row : getRows()) {
            builder.append("\n");
            builder.append(row);
        }

        return builder.toString();
    }

    public static class Builder {

        private final Map<String, IConfigOption> optionMap = new LinkedHashMap<>();

        @VisibleForTesting
        public Builder(){}

        public void addOption(IConfigOption iConfigOption) {
            // put overwrites an existing key, so calling remote twice keeps only the second server
            // line.
            optionMap.put(iConfigOption.getKey(), iConfigOption);
        }

        public Builder authUserPass(@NonNull String userPass) {
            addOption(new OptionKeyValue("auth-user-pass", userPass));
            return this;
        }

        public AttachmentClientConfig build() {
            return new AttachmentClientConfig(this);
        }

        /**
         * File overloads pass the absolute path to OptionEscaped; the String overloads below pass
         * the contents to OptionXml instead.
         */
        public Builder ca(@NonNull File ca) {
            addOption(new OptionEscaped("ca", ca.getAbsolutePath()));
            return this;
        }

        public Builder ca(@NonNull String ca) {
            addOption(new OptionXml("ca", ca));
            return this;
        }

        public Builder cert(@NonNull File cert) {
            addOption(new OptionEscaped("cert", cert.getAbsolutePath()));
            return this;
        }

        public Builder cert(@NonNull String cert) {
            addOption(new OptionXml("cert", cert));
            return this;
        }

        public Builder client() {
            addOption(new OptionKeyValue("client"));
            return this;
        }

        /**
         * Uses "adaptive" as the comp-lzo argument.
         */
        public Builder compLzo() { return compLzo("adaptive"); }

        public Builder compLzo(@NonNull String option) {
            addOption(new OptionKeyValue("comp-lzo", option));
            return this;
        }

        /**
         * The IntRange annotations are lint hints only; no runtime check runs, and any int is
         * written as its decimal text.
         */
        public Builder connectRetry(@IntRange(from = 0) int seconds) {
            addOption(new OptionKeyValue("connect-retry", String.valueOf(seconds)));
            return this;
        }

        public Builder connectRetryMax(@IntRange(from = 0) int seconds) {
            addOption(new OptionKeyValue("connect-retry-max", String.valueOf(seconds)));
            return this;
        }

        public Builder dev(@NonNull String option) {
            addOption(new OptionKeyValue("dev", option));
            return this;
        }

        /**
         * Returns the live map, not a copy, so changes made through it show up in a later build().
         */
        public Map<String, IConfigOption> getOptions() {
            return optionMap;
        }

        public Builder key(@NonNull File key) {
            addOption(new OptionEscaped("key", key.getAbsolutePath()));
            return this;
        }

        public Builder key(@NonNull String key) {
            addOption(new OptionXml("key", key));
            return this;
        }

        public Builder managementClient() {
            addOption(new OptionKeyValue("management-client"));
            return this;
        }

        public Builder managementHold() {
            addOption(new OptionKeyValue("management-hold"));
            return this;
        }

        public Builder managementQueryPasswords() {
            addOption(new OptionKeyValue("management-query-passwords"));
            return this;
        }

        public Builder managementSocket(@NonNull String socketPath) {
            // Renders as "management <socketPath> unix".
            addOption(new OptionKeyValue("management", socketPath, "unix"));
            return this;
        }

        public Builder pull() {
            addOption(new OptionKeyValue("pull"));
            return this;
        }

        public Builder remote(@NonNull String address, @IntRange(from = 1, to = 65535) int port, @NonNull String protocol) {
            // For example ("vpn.example.com", 1194, "udp") renders as "remote vpn.example.com 1194
            // udp".
            addOption(new OptionKeyValue("remote", address, String.valueOf(port), protocol));
            return this;
        }

        public Builder resolvRetry(@IntRange(from = 0) int seconds) {
            addOption(new OptionKeyValue("resolv-retry", String.valueOf(seconds)));
            return this;
        }

        public Builder secret(@NonNull File secret) {
            addOption(new OptionEscaped("secret", secret.getAbsolutePath()));
            return this;
        }

        public Builder tlsAuth(@NonNull File tlsAuth) {
            addOption(new OptionEscaped("tls-auth", tlsAuth.getAbsolutePath()));
            return this;
        }

        public Builder tlsClient() {
            addOption(new OptionKeyValue("tls-client"));
            return this;
        }

        public Builder verb(@IntRange(from = 0, to = 11) int level) {
            addOption(new OptionKeyValue("verb", String.valueOf(level)));
            return this;
        }
    }
}
