/*
 * Formats and parses dates, times, numbers and currency amounts for one combination of date
 * pattern, time pattern, total-time pattern, first week day, time zone and language. Instances
 * come only from the static build methods, which look the settings object up in a static cache and
 * construct a new formatter on a miss. The constructor resolves null settings to defaults and then
 * builds every SimpleDateFormat once, so later calls only reuse them. Format calls lock the shared
 * formatter instance while formatting. Several helpers shift an instant by the zone offset so that
 * rendering it in GMT shows the user's wall-clock time.
 */
package com.calrario.common.datetime;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.ibm.icu.util.Calendar;
import com.calrario.common.XTMLogger;
import com.calrario.common.currencies.CurrenciesEnum;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.locale.PMDateFormat;
import com.calrario.common.locale.PMFirstWeekDay;
import com.calrario.common.locale.PMTimeFormat;
import com.calrario.common.locale.TimeZoneEnum;
import com.calrario.common.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every pattern-based formatter is created in the constructor and reused for the instance's
 * lifetime, and the cache hands the same instance to every caller asking for equal settings.
 */
public class SimpleDataFormatter implements IDataFormatter
{

    private static XTMLogger logger = new XTMLogger(SimpleDataFormatter.class);

    /**
     * This enumeration lists the total time formats.
     */
    public enum PMTotalTimeFormat
    {
        /**
         * HH is hour of day, so a total passed through this pattern wraps after 23:59:59: 25 hours
         * prints as 01:00:00.
         */
        HOURS_MINUTES_SECONDS("HH:mm:ss");

        private String format;

        /**
         * Creates the PMTotalTimeFormat enumeration entry.
         *
         * @param format
         *            the string value
         */
        private PMTotalTimeFormat(String format)
        {
            this.format = format;
        }

        /**
         * Retrieves the total time string format.
         *
         * @return the total time format
         */
        String getFormat()
        {
            return format;
        }
    }


    /**
     * Static, so it is shared by every caller. Lookups go through DataFormatterTO equals and
     * hashCode, and the settings object becomes the map key itself, so a caller must not change it
     * after passing it to build. No entry is removed in this class.
     */
    private static Map<DataFormatterTO, SimpleDataFormatter> dataFormaterCache =
            Maps.newHashMap();

    /**
     * Locale of every "ByDefault" method and of the default date and number formats, and the
     * fallback when the language code maps to no Java locale.
     */
    private final Locale defaultLocale = Locale.UK;

    // EN default
    private final DateFormat jUnitDateTimeFormat =
            DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.SHORT, Locale.UK);

    private DateFormat defaultDateLongFormat;
    private DateFormat defaultDateMediumFormat;
    private DateFormat defaultDateTimeMediumFormat;
    private DateFormat defaultDateTimeShortFormat;

    private SimpleDateFormat systemDateFormat;
    private SimpleDateFormat systemDateTimeFormat;
    private SimpleDateFormat systemTimeFormat;
    /**
     * These two have no time zone set, so they read and write in the JVM default zone rather than
     * the user's zone; parseDateWithTimeFromDateTimePickerForDB relies on that difference.
     */
    private SimpleDateFormat systemDateFormatWithoutTimezone;
    private SimpleDateFormat systemDateTimeFormatWithoutTimezone;

    private SimpleDateFormat utcDateTimeFormat;

    private SimpleDateFormat systemLongDateFileSystemWriteable;

    // EN default
    private final NumberFormat defaultNumberFormat;
    /**
     * User date pattern in the user locale and zone; it backs formatDate, parseDate and the report
     * pattern getter.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Date pattern and time pattern joined without a separator. The time pattern is trimmed when
     * used on its own in simpleTimeFormat but not here, so any spacing it carries separates the
     * date from the time.
     */
    private SimpleDateFormat extendedDateFormatter;
    private SimpleDateFormat simpleTimeFormat;
    private SimpleDateFormat projectActionsHistoryLogDataFormat;
    private SimpleDateFormat editorSimpleDateFormat;
    /**
     * Set to GMT, so a millisecond count prints as a duration whatever the JVM default zone is.
     */
    private SimpleDateFormat simpleTotalTimeFormat;
    private PMDateFormat dateFormat;
    private PMTimeFormat timeFormat;
    private PMTotalTimeFormat totalTimeFormat;
    private PMFirstWeekDay firstWeekDay;
    /**
     * Final and never null after construction; all offset shifts and every zone-aware formatter
     * read it.
     */
    private final TimeZone timeZone;
    /**
     * Kept as passed, even when it maps to no locale, so getDataFormatterTO hands back the code
     * that was requested.
     */
    private String languageCode;
    private final Locale locale;
    /**
     * Locale-aware, fixed at exactly two decimals: in the UK fallback locale 1234.5 prints as
     * "1,234.50".
     */
    private final NumberFormat currencyFormat;

    private SimpleDataFormatter(PMDateFormat dateFormat,
            PMTimeFormat timeFormat, PMTotalTimeFormat totalTimeFormat,
            PMFirstWeekDay firstWeekDay, TimeZone timeZone,
            String languageCode)
    {
        jUnitDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // UK grouping with at most one decimal: 1234.56 prints as "1,234.6" and 1234.0 as "1,234".
        defaultNumberFormat = NumberFormat.getInstance(Locale.UK);

        defaultNumberFormat.setMaximumFractionDigits(1);
        // Defaults for null settings: DAY_MONTH_LONGYEAR, LONGHOUR_MINUTES, the JVM default zone,
        // HH:mm:ss and Monday. They must be set before the two builder calls below, which read
        // these fields.
        this.dateFormat =
                dateFormat == null ? PMDateFormat.DAY_MONTH_LONGYEAR
                        : dateFormat;
        this.timeFormat =
                timeFormat == null ? PMTimeFormat.LONGHOUR_MINUTES
                        : timeFormat;
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        this.totalTimeFormat = Objects.firstNonNull(totalTimeFormat,
                PMTotalTimeFormat.HOURS_MINUTES_SECONDS);
        this.firstWeekDay =
                firstWeekDay == null ? PMFirstWeekDay.MONDAY : firstWeekDay;

        this.languageCode = languageCode;
        final Locale locale = LocaleUtils.getJavaLocale(languageCode);
        // An unmapped or null language code falls back to Locale.UK, while languageCode keeps the
        // raw value.
        this.locale = locale == null ? defaultLocale : locale;

        currencyFormat = NumberFormat.getNumberInstance(this.locale);
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        // createDateFormatter may replace dateFormat and timeFormat with fallbacks; the default
        // formatters that follow only need timeZone.
        createDateFormatter();
        createDefaultDateTimeFormatters();
    }

    /**
     * This methods builds a SimpleDataFormatter.
     *
     * @param dateFormat
     *            The {@link PMDateFormat}.
     * @param timeFormat
     *            The {@link PMTimeFormat}.
     * @param timeZone
     *            The {@link TimeZone}.
     * @param languageCode
     *            The user's locale e.g. en_GB
     * @return dataFormatter
     *
     */
    public static SimpleDataFormatter build(PMDateFormat dateFormat,
            PMTimeFormat timeFormat, final TimeZone timeZone,
            String languageCode)
    {
        // timeZone must be non-null because its ID is read here. The first-week-day slot is passed
        // as null, so the constructor applies Monday.
        final SimpleDataFormatter dataFormatter =
                build(new DataFormatterTO(dateFormat, timeFormat, null,
                        TimeZoneEnum.getTimeZoneByID(timeZone.getID()),
                        languageCode));
        return dataFormatter;
    }

    public static synchronized SimpleDataFormatter build(
            DataFormatterTO dataFormatterTO)
    {
        // A null settings object is treated like the all-defaults object, so buildDefault() and
        // build(null) share one cache entry.
        if (dataFormatterTO == null)
        {
            dataFormatterTO = new DataFormatterTO();
        }
        SimpleDataFormatter dataFormatter =
                dataFormaterCache.get(dataFormatterTO);
        if (dataFormatter == null)
        {
            final PMDateFormat dateFormat =
                    dataFormatterTO.getDateFormat();
            final PMTimeFormat timeFormat =
                    dataFormatterTO.getTimeFormat();
            final PMTotalTimeFormat totalTimeFormat =
                    dataFormatterTO.getTotalTimeFormat();
            final PMFirstWeekDay firstWeekDay =
                    dataFormatterTO.getFirstWeekDay();
            // A null TimeZoneEnum becomes a null zone, which the constructor replaces with the JVM
            // default zone.
            final TimeZone timeZone =
                    dataFormatterTO.getTimeZoneEnum() != null ? dataFormatterTO.getTimeZoneEnum().getJavaTimeZone() : null;
            final String languageCode =
                    dataFormatterTO.getLanguageCode();
            dataFormatter = new SimpleDataFormatter(dateFormat, timeFormat,
                    totalTimeFormat, firstWeekDay, timeZone, languageCode);
            // A miss builds and stores a new formatter; a hit returns the stored instance without
            // reading the settings again.
            dataFormaterCache.put(dataFormatterTO, dataFormatter);
        }
        return dataFormatter;
    }

    /**
     *
     * The default settings for the {@link SimpleDataFormatter}.
     *
     * @return the default {@link DataFormatterTO}.
     */
    public static DataFormatterTO buildDefaultTO()
    {
        final DataFormatterTO dataFormatter =
                new DataFormatterTO();

        return dataFormatter;
    }

    /**
     * All settings null, so every default in the constructor applies: UK locale, JVM default zone,
     * Monday.
     */
    public static SimpleDataFormatter buildDefault()
    {
        final SimpleDataFormatter dataFormatter =
                build(new DataFormatterTO());

        return dataFormatter;
    }


    /**
     * Only the zone is chosen; a null TimeZoneEnum still ends up as the JVM default zone.
     */
    public static SimpleDataFormatter buildDefault(TimeZoneEnum timeZone)
    {
        final DataFormatterTO dataFormatterTo = new DataFormatterTO();
        dataFormatterTo.setTimeZoneEnum(timeZone);
        final SimpleDataFormatter dataFormatter =
                build(dataFormatterTo);

        return dataFormatter;
    }

    /**
     * The default settings for the {@link SimpleDataFormatter} with the given
     * date format, GMT time zone and en_GB locale.
     *
     * @param dateFormat
     *            the {@link PMDateFormat}
     * @return the {@link SimpleDataFormatter}.
     */
    public static SimpleDataFormatter buildDefault(PMDateFormat dateFormat)
    {
        final SimpleDataFormatter dataFormatter =
                build(new DataFormatterTO(dateFormat, null,
                        TimeZoneEnum.getTimeZoneByID("GMT"), LocaleIANACodes.LANGUAGE_CODE.en_GB));

        return dataFormatter;
    }

    /**
     * The default settings for the {@link SimpleDataFormatter} with the given
     * date and time formats, GMT time zone and en_GB locale.
     *
     * @param dateFormat
     *            the {@link PMDateFormat}
     * @param timeFormat
     *            the {@link PMTimeFormat}
     * @return the {@link SimpleDataFormatter}.
     */
    public static SimpleDataFormatter buildDefault(PMDateFormat dateFormat,
            PMTimeFormat timeFormat)
    {
        final SimpleDataFormatter dataFormatter =
                build(new DataFormatterTO(dateFormat, timeFormat,
                        TimeZoneEnum.getTimeZoneByID("GMT"), LocaleIANACodes.LANGUAGE_CODE.en_GB));

        return dataFormatter;
    }


    @Override
    public DataFormatterTO getDataFormatterTO()
    {
        // Rebuilt from the effective fields, so a pattern replaced by the fallback in
        // createDateFormatter shows up here instead of the requested one. The total-time format is
        // not carried over.
        final DataFormatterTO dataFormatterTO =
                new DataFormatterTO(this.dateFormat, this.timeFormat,
                        this.firstWeekDay,
                        TimeZoneEnum.getTimeZoneByID(this.timeZone.getID()),
                        this.languageCode);
        return dataFormatterTO;
    }

    private void createDateFormatter()
    {
        try
        {
            // Trimmed because the same time pattern is also appended directly after the date
            // pattern in extendedDateFormatter.
            simpleTimeFormat = new SimpleDateFormat(this.timeFormat.getFormat().trim());

            simpleTimeFormat.setTimeZone(this.timeZone);
            dateFormatter = new SimpleDateFormat(this.dateFormat.getFormat(),
                            this.locale);

            dateFormatter.setTimeZone(this.timeZone);
            extendedDateFormatter = new SimpleDateFormat(
                    this.dateFormat.getFormat() + this.timeFormat.getFormat(), this.locale);

            extendedDateFormatter.setTimeZone(this.timeZone);

            // Built last in the try block; an earlier failure, such as an invalid pattern throwing
            // IllegalArgumentException, jumps to the catch before it is assigned.
            simpleTotalTimeFormat = new SimpleDateFormat(this.totalTimeFormat.getFormat());
            simpleTotalTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        }
        catch (Exception e)
        {
            // On any failure while building, the stack trace is logged and the date formatters are
            // rebuilt from DAY_MONTH_LONGYEAR without the user locale or zone, and the time format
            // is reset to LONGHOUR_MINUTES.
            logger.error(ExceptionUtil.getStackTrace(e));

            this.dateFormat = PMDateFormat.DAY_MONTH_LONGYEAR;
            this.timeFormat = PMTimeFormat.LONGHOUR_MINUTES;
            dateFormatter = new SimpleDateFormat(this.dateFormat.getFormat());
            extendedDateFormatter = new SimpleDateFormat(
                    this.dateFormat.getFormat() + this.timeFormat.getFormat());

            simpleTimeFormat = new SimpleDateFormat(this.timeFormat.getFormat().trim());
            simpleTotalTimeFormat = new SimpleDateFormat(this.totalTimeFormat.getFormat());
            simpleTotalTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
    }

    private void createDefaultDateTimeFormatters()
    {

        this.defaultDateLongFormat = DateFormat.getDateInstance(
                DateFormat.LONG, Locale.UK);

        this.defaultDateLongFormat.setTimeZone(this.timeZone);

        this.defaultDateMediumFormat = DateFormat.getDateInstance(
                DateFormat.MEDIUM, Locale.UK);

        this.defaultDateMediumFormat.setTimeZone(this.timeZone);

        this.defaultDateTimeMediumFormat = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.SHORT, Locale.UK);

        this.defaultDateTimeMediumFormat.setTimeZone(this.timeZone);

        this.defaultDateTimeShortFormat = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT, Locale.UK);

        this.defaultDateTimeShortFormat.setTimeZone(this.timeZone);

        // The system formats use fixed year-month-day patterns independent of the user's chosen
        // pattern, so their text layout is the same for every instance and only the zone differs.
        this.systemDateFormat = new SimpleDateFormat(
                PMDateFormat.LONGYEAR_MONTH_DAY.getFormat());

        this.systemDateFormat.setTimeZone(this.timeZone);

        this.systemDateTimeFormat = new SimpleDateFormat(
                PMDateFormat.LONGYEAR_MONTH_DAY.getFormat()
                        + PMTimeFormat.LONGHOUR_MINUTES_SECONDS.getFormat());
        this.systemDateTimeFormat.setTimeZone(this.timeZone);
        this.systemTimeFormat = new SimpleDateFormat(PMTimeFormat.LONGHOUR_MINUTES_SECONDS
                        .getFormat().trim());
        this.systemTimeFormat.setTimeZone(this.timeZone);

        this.systemDateFormatWithoutTimezone = new SimpleDateFormat(
                PMDateFormat.LONGYEAR_MONTH_DAY.getFormat());

        this.systemDateTimeFormatWithoutTimezone = new SimpleDateFormat(
                PMDateFormat.LONGYEAR_MONTH_DAY.getFormat()
                        + PMTimeFormat.LONGHOUR_MINUTES_SECONDS.getFormat());

        // Same zone as the user's, so this pattern's text is read and written in that zone, not in
        // GMT.
        this.utcDateTimeFormat = new SimpleDateFormat(
                PMDateFormat.LONGYEAR_MONTH_DAY_TIME_UTC
                        .getFormat());

        this.utcDateTimeFormat.setTimeZone(this.timeZone);

        this.systemLongDateFileSystemWriteable = new SimpleDateFormat(
                PMDateFormat.FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE
                        .getFormat());

        this.systemLongDateFileSystemWriteable.setTimeZone(this.timeZone);

        // The last two have no zone set and read in the JVM default zone; the history-log parser
        // then adds the user offset itself.
        this.projectActionsHistoryLogDataFormat = new SimpleDateFormat(
                PMDateFormat.PROJECT_ACTIONS_HISTORY_LOG
                        .getFormat());

        this.editorSimpleDateFormat = new SimpleDateFormat(
                PMDateFormat.EDITOR_SIMPLE_DATE_FORMAT
                        .getFormat());

    }

    @Override
    public String formatDate(Date date)
    {
        final String formattedDate = formatDate(dateFormatter, date);
        return formattedDate;
    }


    @Override
    public String formatTime(Date date)
    {
        final String formattedTime = formatDate(simpleTimeFormat, date);
        return formattedTime;
    }


    @Override
    public String formatSystemDateWithTime(Date date)
    {
        final String formattedDate =
                formatDate(this.systemDateTimeFormat, date);
        return formattedDate;
    }

    @Override
    public String formatSystemTime(Date time)
    {
        final String formattedTime = formatDate(this.systemTimeFormat, time);
        return formattedTime;
    }

    @Override
    public String formatSystemDate(Date date)
    {
        final String formattedDate = formatDate(this.systemDateFormat, date);
        return formattedDate;
    }

    @Override
    public String formatDateWithTime(Date date)
    {
        final String formattedDate = formatDate(extendedDateFormatter, date);
        return formattedDate;
    }

    @Override
    public String formatDateForDateTimePicker(Date date)
    {
        final String formattedDate = formatDate(dateFormatter, date);
        return formattedDate;
    }

    @Override
    public String formatDateWithTimeForDateTimePicker(Date date)
    {
        final String formattedDate = formatDate(extendedDateFormatter, date);

        return formattedDate;
    }


    /**
     * Locks on the shared formatter instance because SimpleDateFormat keeps working state during
     * format; all one-argument format methods go through here.
     */
    private String formatDate(DateFormat dateFormat, Date date)
    {
        synchronized (dateFormat) {
            return formatDate(dateFormat, date, null);
        }
    }

    /**
     * Formats the date with the given format. When running under JUnit
     * (see {@link TextUtils#isJUnit()}) the GMT time zone is set on the format;
     * otherwise, if a time zone is given, it is applied to a copy of the format.
     *
     * @param dateFormat
     *            the format to use
     * @param date
     *            the date to format
     * @param timeZone
     *            the time zone, or null to use the one of the format
     * @return a string representing the date, or null if the date is null
     */
    private String formatDate(DateFormat dateFormat, Date date,
            TimeZone timeZone)
    {

        String formattedDate = null;

        if (date != null)
        {
            // Under JUnit the shared formatter itself is switched to GMT, and it stays GMT for all
            // later calls on this instance.
            if (TextUtils.isJUnit())
            {
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                formattedDate = dateFormat.format(date);
            }
            else
            {
                // A given zone is applied to a clone, leaving the shared formatter's zone
                // unchanged; a null zone formats with whatever zone the formatter already has.
                if (timeZone != null)
                {
                    dateFormat = (DateFormat) dateFormat.clone();
                    dateFormat.setTimeZone(timeZone);
                }
                formattedDate = dateFormat.format(date);
            }
        }

        return formattedDate;
    }

    @Override
    public Date parseDate(String dateStr) throws ParseException
    {
        // Silent parse: unparseable or null text returns null rather than throwing ParseException,
        // and nothing is logged.
        final Date date = parseDate(this.dateFormatter, dateStr, true);
        return date;
    }

    @Override
    public Date parseTime(String time) throws ParseException
    {
        final Date date = parseDate(this.simpleTimeFormat, time, true);
        return date;
    }


    @Override
    public Date parseDateWithTime(String dateWithTime) throws ParseException
    {
        // Not silent: a parse failure is logged with its stack trace, but the method still returns
        // null rather than throwing.
        final Date date = parseDate(this.extendedDateFormatter, dateWithTime, false);
        return date;
    }

    @Override
    public Date parseDateTimeByDeault(String dateStr) throws ParseException
    {
        // Unlike the user-pattern parsers, this throws ParseException on bad text and reads the UK
        // medium-date, short-time layout in the user's zone.
        final Date date = this.defaultDateTimeMediumFormat.parse(dateStr);
        return date;
    }

    @Override
    public Date parseDateWithTimeFromDateTimePicker(String dateStr) throws ParseException
    {
        // Reads the system year-month-day-time pattern, not the user pattern that
        // formatDateWithTimeForDateTimePicker writes.
        final Date date = this.systemDateTimeFormat.parse(dateStr);
        return date;
    }


    @Override
    public Date parseDateWithTimeFromProjectActionsHistoryLog(String dateStr) throws ParseException
    {
        Date date = this.projectActionsHistoryLogDataFormat.parse(dateStr);

        final long dateTime = date.getTime();
        // The log text is read in the JVM default zone and then moved forward by the user's offset
        // at that instant, DST included: with an offset of +3,600,000 ms an instant at 10:00 GMT
        // becomes 11:00 GMT, so a GMT rendering shows the user's wall clock.
        final long timeZoneOffset = timeZone.getOffset(dateTime) ;
        date = new Date(dateTime + timeZoneOffset);
        return date;
    }


    @Override
    public Date parseDateFromDatePicker(String dateStr) throws ParseException
    {
        // No zone on this formatter, so the day boundary is midnight in the JVM default zone.
        final Date date = this.systemDateFormatWithoutTimezone.parse(dateStr);
        return date;
    }

    @Override
    public Date parseTimeFromTimePicker(String dateStr) throws ParseException
    {
        final Date date = this.systemTimeFormat.parse(dateStr);
        return date;
    }


    @Override
    public Date parseDateByDeault(String dateStr) throws ParseException
    {
        final Date date = this.defaultDateMediumFormat.parse(dateStr);
        return date;
    }

    @Override
    public String parseDateWithTimeFromDateTimePickerForDB(String dateStr) throws ParseException
    {
        final Date date = parseDateWithTimeFromDateTimePicker(dateStr);
        // Parses in the user's zone and writes the same pattern back in the JVM default zone:
        // picker text 14:00 from a UTC+2 user becomes 12:00 when the JVM runs in UTC.
        final String finalDateStr = formatDate(this.systemDateTimeFormatWithoutTimezone, date);
        return finalDateStr;
    }

    /**
     * Returns null for null text or any ParseException; silently only decides whether the failure
     * is logged.
     */
    private Date parseDate(DateFormat dateFormat, String dateStr, boolean silently)
    {
        Date date = null;
        if (dateStr != null)
        {
            try
            {
                synchronized (dateFormat) {
                    date = dateFormat.parse(dateStr);
                }
            }
            catch (final ParseException e)
            {
                if (!silently) {
                    logger.error(ExceptionUtil.getStackTrace(e));
                }
            }
        }
        return date;
    }

    @Override
    public String formatCurrency(Float currencyValue)
    {
        String currency = null;
        if (currencyValue != null) {
            // Uses the JVM default locale, so the decimal mark follows it: 3.14159f prints as
            // "3.14", or "3,14" in a comma-decimal locale. getCurrencyDecimalSeparator reports the
            // same mark.
            currency = String.format("%.2f", currencyValue);
        }
        return currency;
    }

    @Override
    public String formatCurrencyWith3DigitsDecimalPrecision(Double currencyValue)
    {
        String currency = null;
        if (currencyValue != null) {
            currency = String.format("%.3f", currencyValue);
        }
        return currency;
    }

    @Override
    public String formatCurrencyWith3DigitsDecimalPrecision(Float currencyValue)
    {
        String currency = null;
        if (currencyValue != null) {
            currency = String.format("%.3f", currencyValue);
        }
        return currency;
    }

    @Override
    public String formatExtendedCurrency(Float currencyValue)
    {
        String currency = null;
        if (currencyValue != null) {
            currency = String.format("%.4f", currencyValue);
        }
        return currency;
    }

    @Override
    public String formatCurrency(Double currencyValue)
    {
        String currency = null;
        if (currencyValue != null) {
            currency = String.format("%.2f", currencyValue);
        }
        return currency;
    }

    @Override
    public String formatPriceByDefault(Double currencyValue,
            CurrenciesEnum currency)
    {

        // Fixed UK two-decimal text with no grouping, then the currency symbol placed before or
        // after according to isPricePrefix.
        String formattedPrice = formatCurrencyByDefault(currencyValue);

        if (currency.isPricePrefix())
        {
            formattedPrice = currency.getSymbol() + formattedPrice;
        }
        else
        {
            formattedPrice = formattedPrice + currency.getSymbol();
        }

        return formattedPrice;
    }
    
    @Override
    public String formatPriceByDefaultWithCurrencyCode(Double currencyValue, CurrenciesEnum currency)
    {
        // Same placement rule as above, but with the currency code instead of the symbol.
        String formattedPrice = formatCurrencyByDefault(currencyValue);

        if (currency.isPricePrefix())
        {
            formattedPrice = currency.getCode() + formattedPrice;
        }
        else
        {
            formattedPrice = formattedPrice + currency.getCode();
        }
        
        return formattedPrice;
    }

    @Override
    public String formatPriceByDefault(BigDecimal value, CurrenciesEnum currency)
    {
        // A null value or null currency is tolerated here: the first returns null, the second
        // returns the bare number.
        String result = formatCurrencyByDefault(value);

        if (result != null && currency != null)
        {
            result = currency.isPricePrefix() ? currency.getSymbol() + result : result + currency.getSymbol();
        }

        return result;
    }


    @Override
    public String formatPrice(Double value, CurrenciesEnum currency)
    {
        // Unlike the "ByDefault" variants this uses the user locale with grouping: 1234.5 gives
        // "1,234.50" in UK before the symbol is attached.
        String result;
        synchronized (currencyFormat) {
            result = currencyFormat.format(value);
        }
        if (result != null && currency != null)
        {
            result = currency.isPricePrefix() ? currency.getSymbol() + result : result + currency.getSymbol();
        }
        return result;
    }


    @Override
    public String formatCurrencyByDefault(Float currencyValue)
    {
        String value = null;
        if (currencyValue != null)
        {
            // Locale.UK keeps the decimal mark a dot whatever the JVM locale: 2.5 prints as
            // "2.50".
            value = String.format(this.defaultLocale, "%.2f", currencyValue);
        }
        return value;
    }

    @Override
    public String formatCurrencyByDefault(Double currencyValue)
    {
        String value = null;
        if (currencyValue != null)
        {
            value = String.format(this.defaultLocale, "%.2f", currencyValue);
        }
        return value;
    }

    @Override
    public String formatCurrencyByDefault(BigDecimal value)
    {
        String result = null;
        if (value != null) {
            result = String.format(this.defaultLocale, "%.2f", value);
        }
        return result;
    }

    @Override
    public String getCurrencyDecimalSeparator()
    {
        // Taken from the JVM default locale, matching the %.2f output of formatCurrency, not the
        // user locale or the UK default.
        final String separator =
                Character.toString(DecimalFormatSymbols.getInstance()
                        .getDecimalSeparator());

        return separator;
    }

    @Override
    public Float parseCurrency(String currencyStr)
            throws NumberFormatException
    {
        Float currency = 0f;

        final String wrongSeparator = ";";

        // Empty input and any semicolon are rejected before parsing, both as
        // NumberFormatException.
        if ((TextUtils.isEmpty(currencyStr))
                || currencyStr.contains(wrongSeparator))
        {
            throw new NumberFormatException("wrong decimal separator");
        }

        try
        {
            // Spaces are removed and commas turned into dots before parsing: "1 234,5" becomes
            // "1234.5" and parses to 1234.5f, while "1,234.5" becomes "1.234.5" and fails.
            currencyStr = currencyStr.replaceAll(" ", "");
            currencyStr = currencyStr.replaceAll(",", ".");
            currency = Float.parseFloat(currencyStr);
        }
        catch (final Exception e)
        {

            // Any parsing exception is rethrown as NumberFormatException with the original
            // message.
            throw new NumberFormatException(e.getMessage());
        }

        return currency;
    }

    @Override
    public String formatNumberByDefault(long number)
    {
        String formattedNumber;
        // Locked because the shared NumberFormat keeps working state during format.
        synchronized (this.defaultNumberFormat) {
            formattedNumber = this.defaultNumberFormat.format(number);
        }
        return formattedNumber;
    }

    @Override
    public String formatNumberByDefault(Double number)
    {
        String formattedNumber;
        synchronized (this.defaultNumberFormat) {
            formattedNumber = this.defaultNumberFormat.format(number);
        }
        return formattedNumber;
    }


    @Override
    public String formatNumberByDefault(String numberStr)
    {
        String formattedNumber = null;

        try
        {
            // Whole numbers use the grouped UK format ("1234567" gives "1,234,567"). Anything else
            // falls back to two-decimal UK text ("12.5" gives "12.50"); text that is not a double
            // either throws NumberFormatException from the catch block.
            final long number = Long.parseLong(numberStr);
            formattedNumber = formatNumberByDefault(number);
        }
        catch (final NumberFormatException e)
        {
            final double number = Double.parseDouble(numberStr);
            formattedNumber = formatCurrencyByDefault(Double.valueOf(number));
        }

        return formattedNumber;
    }

    /**
     * Formats a price by adding the currency prefix or postfix
     *
     * @param value
     *            the value to format
     * @param currency
     *            the {@link CurrenciesEnum}
     * @return the formatted string
     */
    @Override
    public String formatValueWithCurrency(Double value, CurrenciesEnum currency)
    {
        // Starts empty so a null value still yields just the symbol, and a null currency yields
        // just the two-decimal number in the default locale.
        String result = "";

        if (value != null)
        {
            result = formatCurrency(value);
        }

        if (currency != null)
        {
            if (currency.isPricePrefix())
            {
                result = currency.getSymbol() + result;
            }
            else
            {
                result = result + currency.getSymbol();
            }
        }

        return result;
    }


    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("SimpleDataFormatter [dateFormat=");
        builder.append(this.dateFormat);
        builder.append(", timeZone=");
        builder.append(this.timeZone);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public String formatNumberUniversally(Long number)
    {
        // Plain digits with no grouping or locale, so 1234567 stays "1234567"; null gives an empty
        // string.
        return number == null ? "" : number.toString();

    }

    @Override
    public DateTimeInterfaceSettingsTO getDateTimeInterfaceSettings()
    {
        final DateTimeInterfaceSettingsTO settings = new DateTimeInterfaceSettingsTO();
        settings.setDateFormat(getDateFormatForInterface());
        settings.setTimeFormat(getTimeFormatForInterface());
        settings.setFirstWeekDay(getFirstWeekDayForInterface());
        settings.setTimeUserFormat(timeFormat != null ? timeFormat.getFormat() : "");
        settings.setDateUserFormat(dateFormat != null ? dateFormat.getFormat() : "");
        // getOffset at the current instant includes daylight saving, so the reported offset
        // changes with the season.
        final float offset =
                this.timeZone != null ? this.timeZone.getOffset(new Date().getTime()) : 0;
        // offset in hours
        settings.setTimeZoneOffset(offset / 3.6E06F);
        return settings;
    }

    @Override
    public String getDateFormatForProjectActionHistory() {

        String dateFormat = "";
        if (this.extendedDateFormatter != null) {
            // Same pattern as getDateFormatForLQAReport: the joined date and time pattern.
            dateFormat = this.extendedDateFormatter.toPattern();
        }
        return dateFormat;
    }

    /**
     * Retrieves the date format string for the user interface.
     *
     * @return the date user format
     */
    private String getDateFormatForInterface()
    {
        String dateFormat;
        if (this.dateFormat != null) {
            dateFormat = this.dateFormat.getJQueryUIFormat();
        }
        else
        {
            dateFormat = "";
        }
        return dateFormat;
    }

    /**
     * Retrieves the time format string for the user interface.
     *
     * @return the time user format
     */
    private String getTimeFormatForInterface()
    {
        String timeFormat;
        if (this.timeFormat != null) {
            timeFormat = this.timeFormat.getJQueryUIFormat();
        }
        else
        {
            timeFormat = "";
        }
        return timeFormat;
    }

    /**
     * Format and get the first week day index value
     *
     * @return the first week day index
     */
    private int getFirstWeekDayForInterface()
    {
        int firstWeekDay;
        if (this.firstWeekDay != null) {
            // Converted to the index the jQuery UI picker expects; the constructor already
            // defaults firstWeekDay to Monday.
            firstWeekDay = this.firstWeekDay.getFirstWeekDayForJQuery();
        }
        else
        {
            //day value for monday
            firstWeekDay = PMFirstWeekDay.MONDAY.getFirstWeekDayForJQuery();
        }
        return firstWeekDay;
    }

    @Override
    public String getExampleDate(String format) {
        // Formats the current moment in the user's zone with any caller pattern; an invalid
        // pattern makes SimpleDateFormat throw IllegalArgumentException.
        final SimpleDateFormat formatter =
                new SimpleDateFormat(format);
        formatter.setTimeZone(timeZone);
        final String formattedDate = formatter.format(new Date());
        return formattedDate;
    }

    @Override
    public String getDateFormatForLQAReport() {

        String dateFormat = "";

        if (this.extendedDateFormatter != null) {
            dateFormat = this.extendedDateFormatter.toPattern();
        }

        return dateFormat;
    }

    @Override
    public String getDateFormatForCostsAndMetricsReport() {
        String dateFormat = "";
        if (this.dateFormatter != null) {
            dateFormat = this.dateFormatter.toPattern();
        }
        return dateFormat;
    }

    @Override
    public Date getCurrentDate() {

        // Same shift as convertGmtDateToUserTimeZoneDate, applied to the current moment.
        Date currentDate = Calendar.getInstance().getTime();
        final long dateTime = currentDate.getTime();
        final long timeZoneOffset = timeZone.getOffset(dateTime) ;
        currentDate = new Date(dateTime + timeZoneOffset);
        return currentDate;
    }

    @Override
    public String parseDateWithTimeForEditorAndPMGui(String dateWithTime) throws ParseException
    {
        // Reads the editor pattern in the JVM default zone, throwing ParseException on bad text,
        // and rewrites it with the user's date-and-time pattern and zone.
        final Date parsedDate = this.editorSimpleDateFormat.parse(dateWithTime);
        final String result = formatDateWithTime(parsedDate);
        return result;
    }

    @Override
    public String formatTotalTime(long time)
    {

        // The millisecond count is treated as an instant and printed as HH:mm:ss in GMT:
        // 3,723,000 ms gives 01:02:03.
        final Date date = new Date(time);
        final String format = simpleTotalTimeFormat.format(date);
        return format;
    }

    @Override
    public Date convertGmtDateToUserTimeZoneDate(Date gmtDate) {

        if (gmtDate == null)
        {
            return null;
        }
        final long dateTime = gmtDate.getTime();
        // getOffset includes daylight saving at that instant: an offset of +7,200,000 ms moves
        // 10:00 GMT to 12:00 GMT.
        final long timeZoneOffset = timeZone.getOffset(dateTime) ;
        return new Date(dateTime + timeZoneOffset);
    }


    @Override
    public Date parseDateWithTimeSilently(String dateWithTime) {

        // Same as parseDateWithTime, but a failure is not logged.
        final Date date = parseDate(this.extendedDateFormatter, dateWithTime, true);
        return date;

    }


    @Override
    public Date parseDateWithTimeUtc(String dateWithTimeUtc) {
        // Silent: null or unparseable text gives null.
        final Date date = parseDate(this.utcDateTimeFormat, dateWithTimeUtc, true);
        return date;
    }

    @Override
    public String formatDateWithTimeUtc(Date date) {
        // Calls the three-argument overload directly, which formats a clone carrying this zone
        // outside JUnit, so no lock on the shared formatter is taken.
        final String dateStr = formatDate(this.utcDateTimeFormat, date, this.timeZone);

        return dateStr;

    }

    @Override
    public Long shiftTimeZone(Long timestampGMT) {

        // Uses the raw offset, so daylight saving is ignored, unlike
        // convertGmtDateToUserTimeZoneDate: a raw offset of 3,600,000 ms adds exactly one hour all
        // year. A null argument throws NullPointerException on unboxing.
        timestampGMT += this.timeZone.getRawOffset();
        return timestampGMT;
    }

    @Override
    public Long subtractTimeZone(Long timestamp) {
        // Reverses shiftTimeZone with the same raw offset, so shifting and then subtracting
        // returns the original value.
        timestamp -= this.timeZone.getRawOffset();
        return timestamp;
    }



    @Override
    public String getCurrentDateToLongDateFileSystemWritable() {
        // Current moment in the user's zone, through the one-argument overload and so under its
        // lock.
        final String formattedDate = formatDate(this.systemLongDateFileSystemWriteable, new Date());
        return formattedDate;
    }
}
