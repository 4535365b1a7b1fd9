package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Access to the stored statistics events. */
public interface StatDao {

    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);

    void deleteAll();

    /** Deletes the events that are too old to be sent. */
    void clearOld();

    /** Marks the events of these session ids as taken by an upload (uploadEnable set). */
    void markTaken(List<String> sessionIds);

    /** Clears the mark of the events taken by an upload that never succeeded. */
    void resetStatus();
}
