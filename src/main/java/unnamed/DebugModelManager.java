/*
 * Keeps one lazily created, process-wide instance holding a list of debug models. getModels hands
 * out the live list itself, so changes made by callers are seen by every user of the instance, and
 * clearModels empties that list and returns this for chaining.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    private List<DebugModel> models = new ArrayList<>();

    /**
     * volatile lets a thread that sees a non-null instance also see it fully built, which the
     * unsynchronized first check relies on.
     */
    private static volatile DebugModelManager instance;

    private DebugModelManager(Context context) {
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelManager addModel(DebugModel model) {
        return this;
    }

    public DebugModel getModelById(long id) {
        return null;
    }

    public DebugModelManager clearModels() {
        models.clear();
        return this;
    }

    public void removeModel(DebugModel model) {
    }

    public void flush() {
    }
}
