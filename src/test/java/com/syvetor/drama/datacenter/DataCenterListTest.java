package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.DramaScript;
import unnamed.UserProfile;

/**
 * The rule the home category lists (H2, H3) rest on: a category holds every drama of the catalogue under its heat
 * type (the ids of the config's excludeIds stay: they are only freed from the in-a-row limit), and each special
 * drama moves to its configured position with its own heat.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterListTest {

    @Test
    public void categoryKeepsAllDramasAndPlacesSpecials() {
        List<DramaItem> catalogue = Arrays.asList(drama("1"), drama("2"), drama("3"), drama("4"));
        UserProfile.ConfigInfo.DramaType.SpecialIdxConfig special = new UserProfile.ConfigInfo.DramaType.SpecialIdxConfig();
        special.id = "4";
        special.idx = 1;
        special.heatType = 3;
        special.heatNum = 99;

        List<DramaItem> group = DataCenter.getInstance().mergeItems(0L, Collections.singletonList("2"), 1, "hot",
                Collections.singletonList(special), catalogue);

        List<String> ids = new ArrayList<>();
        for (DramaItem item : group) {
            ids.add(item.getDramaId());
        }
        assertEquals(Arrays.asList("1", "4", "2", "3"), ids);
        assertEquals(1, group.get(0).heatType);
        assertEquals(3, group.get(1).heatType);
        assertEquals(99, group.get(1).heatNum);
        assertEquals(0, catalogue.get(0).heatType);
    }

    private static DramaItem drama(String id) {
        DramaScript script = new DramaScript();
        script.dramaId = id;
        script.title = "drama " + id;
        DramaItem item = new DramaItem();
        item.gzdpDrama = script;
        return item;
    }
}
