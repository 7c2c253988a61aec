// Stand-in for com.vuforia.DataSet of the Vuforia Engine SDK (a device SDK, not served here):
// loads a data set's xml file (absolute paths only) and makes one ImageTarget per <ImageTarget
// name="..."> in it. The .dat file with the image features is not read.
package com.vuforia;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class DataSet {
    private final List<Trackable> mTrackables = new ArrayList<>();

    DataSet() {
    }

    public static boolean exists(String path, int storageType) {
        return storageType == STORAGE_TYPE.STORAGE_ABSOLUTE && path != null && new File(path).isFile();
    }

    public boolean load(String path, int storageType) {
        if (!exists(path, storageType)) {
            return false;
        }
        try {
            NodeList targets = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(path)).getElementsByTagName("ImageTarget");
            mTrackables.clear();
            for (int i = 0; i < targets.getLength(); i++) {
                mTrackables.add(new ImageTarget(((Element) targets.item(i)).getAttribute("name")));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public List<Trackable> getTrackables() {
        return Collections.unmodifiableList(mTrackables);
    }
}
