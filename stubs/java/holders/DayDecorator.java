/* Stand-in for material-calendarview: decides which days get a look and gives it. */
package holders;

public interface DayDecorator {
    boolean shouldDecorate(Day day);

    void decorate(DayStyle style);
}
