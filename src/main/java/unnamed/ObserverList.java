/*
 * Extends java.util.Observable with a second, readable list of observers, because Observable keeps
 * its own list private. addObserver and deleteObservers update both lists while holding the
 * object's monitor. notifyObservers sets the changed flag before delegating, so every call reaches
 * the registered observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverList extends Observable {
    /**
     * A second list kept next to Observable's internal one. It holds no duplicates, and
     * getObservers exposes it.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long timeStart = System.currentTimeMillis();
        super.addObserver(o);
        if (o == null) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716202012444L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The contains check keeps this list free of duplicates, matching Observable, which also
        // ignores an observer that is already registered.
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012444L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long timeStart = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012444L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live internal list, not a copy, and reads it without synchronizing. Changes a
     * caller makes to it alter the tracked observers directly.
     */
    public List<Observer> getObservers() {
        long timeStart = System.currentTimeMillis();
        List<Observer> observers = this.observers;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012444L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    /**
     * Marks this object as changed and notifies all registered Observers.
     *
     * @param o
     *        The object to send Observers
     */
    @Override
    public void notifyObservers(Object o) {
        long timeStart = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards. Calling setChanged first makes every call notify the observers.
        setChanged();
        super.notifyObservers(o);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012444L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
