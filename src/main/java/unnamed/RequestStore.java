package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The reasons of the permission requests that are in progress (PermissionHelper): added at the request, cleared at the answer. */
public class RequestStore {

    private final List<String> pending = new ArrayList<>();

    public synchronized void add(String reason) {
        pending.add(reason);
    }

    public synchronized void clear() {
        pending.clear();
    }
}
