package app.config

/** One week in milliseconds: the least time between two showings of a survey (SurveyHelper). */
const val cacheWeekMillis: Long = 7L * 24 * 60 * 60 * 1000
