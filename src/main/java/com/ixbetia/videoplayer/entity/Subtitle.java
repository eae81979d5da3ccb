package com.ixbetia.videoplayer.entity;

import unnamed.TimeFormatter;

/**
 * One timed-text cue as SubtitleParser reads it: its begin and end clock times, text, font size and
 * style. Cues sort by their begin time.
 */
public class Subtitle implements Comparable<Subtitle> {
    private String begin;
    private String end;
    private String text;
    private String fontSize;
    private String style;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public int compareTo(Subtitle other) {
        // Orders by begin only, parsed with TimeFormatter. Cues with the same begin compare as 0
        // even when their text differs, so a sorted set keeps just one of them.
        return Integer.compare(TimeFormatter.parseTime(begin), TimeFormatter.parseTime(other.begin));
    }
}
