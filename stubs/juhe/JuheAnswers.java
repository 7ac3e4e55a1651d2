package juhe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the juhe data service's answers: each one computed from the request and the small
 * data files beside this class. A word the data lacks gets the service's "no result" answer, whose
 * result is null.
 */
final class JuheAnswers {
    /** The service's own time zone: "today" is the day in China. */
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Random RANDOM = new Random();

    private JuheAnswers() {
    }

    /** The JSON answer to a service path, or null for a path the service lacks. */
    static byte[] answer(String path, Map<String, String> params) {
        // No key parameter is ever read, so every call gets an answer; the juhe service checks the
        // key a request carries and refuses one it does not know.
        Object result;
        switch (path) {
            case "/fapig/zodiac/query": result = zodiac(params.getOrDefault("keyword", "")); break;
            case "/fapigx/scenic/query": result = scenic(params.getOrDefault("word", "")); break;
            case "/calendar/day": result = calendar(params.getOrDefault("date", "")); break;
            case "/xhzd/query": result = dictionary(params.getOrDefault("word", "")); break;
            case "/idiomJie/query": result = idioms(params.getOrDefault("wd", "")); break;
            case "/jztk/query": result = questions("rand".equals(params.get("testType"))); break;
            case "/fapig/soup/query": result = map("text", pick(lines("soup.txt"))); break;
            case "/fapig/nba/query": result = map("matchs", nba(LocalDateTime.now(CHINA))); break;
            default:
                return null;
        }
        Map<String, Object> body = result == null
                ? map("reason", "查询不到相关信息", "result", null, "error_code", 10001)
                : map("reason", "success", "result", result, "error_code", 0);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    /** The animal's fields, its years within a century, and the ages of those born in them. */
    private static Object zodiac(String keyword) {
        List<Map<String, Object>> animals = json("zodiac.json");
        for (int i = 0; i < animals.size(); i++) {
            if (!animals.get(i).get("name").equals(keyword)) {
                continue;
            }
            Map<String, Object> result = new LinkedHashMap<>(animals.get(i));
            int year = LocalDate.now(CHINA).getYear();
            List<String> years = new ArrayList<>();
            List<Object> ages = new ArrayList<>();
            for (int y = year; y >= year - 100; y--) {
                // 4 AD began a cycle with the rat (index 0)
                if (Math.floorMod(y - 4, 12) == i) {
                    years.add(String.valueOf(y));
                    ages.add(map("y", String.valueOf(y), "s", String.valueOf(year - y), "x", String.valueOf(year - y + 1)));
                }
            }
            result.put("years", String.join("、", years));
            result.put("currentAge", ages);
            return result;
        }
        return null;
    }

    private static Object scenic(String word) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> spot : JuheAnswers.<List<Map<String, Object>>>json("scenic.json")) {
            if (((String) spot.get("name")).contains(word)) {
                list.add(spot);
            }
        }
        return map("list", list);
    }

    private static Object calendar(String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
        Solar solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Map<String, List<String>> holidays = json("holidays.json");
        List<String> holiday = holidays.get(String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
        return map("data", map(
                "date", day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(),
                "weekday", "星期" + solar.getWeekInChinese(),
                "animalsYear", lunar.getYearShengXiao(),
                "lunarYear", lunar.getYearInGanZhi() + "年",
                "lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                "holiday", holiday == null ? "" : holiday.get(0),
                "desc", holiday == null ? "" : holiday.get(1),
                "suit", String.join(".", lunar.getDayYi()),
                "avoid", String.join(".", lunar.getDayJi()),
                "yearmonth", day.getYear() + "-" + day.getMonthValue()));
    }

    private static Object dictionary(String word) {
        for (Map<String, Object> entry : JuheAnswers.<List<Map<String, Object>>>json("xhzd.json")) {
            if (entry.get("zi").equals(word)) {
                return entry;
            }
        }
        return null;
    }

    /** The idioms that start with the given character. */
    private static Object idioms(String wd) {
        List<String> data = new ArrayList<>();
        for (String idiom : lines("idioms.txt")) {
            if (!wd.isEmpty() && idiom.startsWith(wd)) {
                data.add(idiom);
            }
        }
        return data.isEmpty() ? null : map("data", data, "total", data.size());
    }

    /** Five questions of the bank: drawn at random for testType=rand, else the first five. */
    private static Object questions(boolean random) {
        List<Object> bank = json("questions.json");
        if (random) {
            Collections.shuffle(bank, RANDOM);
        }
        return new ArrayList<>(bank.subList(0, Math.min(5, bank.size())));
    }

    /**
     * Yesterday, today and tomorrow, each with the games a seed from its date pairs up. A game is
     * over 150 minutes after its start; a game in play has scored its share of the final score.
     */
    static List<Object> nba(LocalDateTime now) {
        // The games are invented: a seed from each date shuffles the teams and draws the scores,
        // so a day's pairings and final scores are the same on every call, unlike the service,
        // which reports real fixtures and results.
        List<Object> days = new ArrayList<>();
        String[] starts = {"08:00", "08:30", "09:30", "10:30"};
        String[] texts = {"未开赛", "进行中", "完赛", "延期"};
        for (int offset = -1; offset <= 1; offset++) {
            LocalDate date = now.toLocalDate().plusDays(offset);
            Random seeded = new Random(date.toEpochDay());
            List<String> teams = lines("nba_teams.txt");
            Collections.shuffle(teams, seeded);
            List<Object> games = new ArrayList<>();
            for (int g = 0; g < starts.length; g++) {
                LocalDateTime start = date.atTime(Integer.parseInt(starts[g].substring(0, 2)), Integer.parseInt(starts[g].substring(3)));
                long played = java.time.Duration.between(start, now).toMinutes();
                int status = seeded.nextInt(16) == 0 ? 4 : played < 0 ? 1 : played < 150 ? 2 : 3;
                int score1 = 85 + seeded.nextInt(45);
                int score2 = 85 + seeded.nextInt(45);
                if (score1 == score2) {
                    score1 += 3;
                }
                long share = status == 3 ? 150 : status == 2 ? played : 0;
                games.add(map("time_start", starts[g], "status", String.valueOf(status), "status_text", texts[status - 1],
                        "team1", teams.get(2 * g), "team2", teams.get(2 * g + 1),
                        "team1_score", String.valueOf(score1 * share / 150), "team2_score", String.valueOf(score2 * share / 150)));
            }
            days.add(map("date", date.toString(), "week", "周" + WEEK[date.getDayOfWeek().getValue() - 1], "list", games));
        }
        return days;
    }

    /** The picture of question N: a solid block in a colour of its own. */
    static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.getHSBColor(path.hashCode() % 100 / 100f, 0.6f, 0.9f));
        graphics.fillRect(0, 0, 160, 100);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String pick(List<String> items) {
        return items.get(RANDOM.nextInt(items.size()));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static InputStream open(String name) {
        InputStream in = JuheAnswers.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing data file " + name);
        }
        return in;
    }

    @SuppressWarnings("unchecked")
    private static <T> T json(String name) {
        try (InputStreamReader reader = new InputStreamReader(open(name), StandardCharsets.UTF_8)) {
            return (T) GSON.fromJson(reader, Object.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> lines(String name) {
        try (InputStream in = open(name)) {
            List<String> lines = new ArrayList<>();
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (!line.isBlank()) {
                    lines.add(line.trim());
                }
            }
            return lines;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
