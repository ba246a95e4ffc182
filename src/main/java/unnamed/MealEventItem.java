/*
 * Adds a meal kind to the day record; setEventType is its only accessor here.
 */
package unnamed;

/**
 * A meal record of the day, with the meal's kind; the first one is the one analysed.
 */
public class MealEventItem extends MotionEventItem {
    private String eventType;

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
