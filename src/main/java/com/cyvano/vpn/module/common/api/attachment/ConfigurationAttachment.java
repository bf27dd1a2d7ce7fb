package com.cyvano.vpn.module.common.api.attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Text appended to an engine's configuration, kept as rows.
 */
public abstract class ConfigurationAttachment {

    private final List<String> rows = new ArrayList<>();

    protected void addRow(String row) {
        rows.add(row);
    }

    protected List<String> getRows() {
        return rows;
    }

    public abstract String getAttachment();
}
