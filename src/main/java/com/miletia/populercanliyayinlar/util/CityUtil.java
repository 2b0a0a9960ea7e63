/*
 * Turns a JSON object literal that maps numeric code strings to upper-case names into a list of
 * City objects. getCities parses the text again on every call and builds a new City for each key.
 * Each key is converted to an int and each value is cast to String. The list keeps the order in
 * which JSONObject.keys() yields the keys; nothing here sorts it.
 */
package com.miletia.populercanliyayinlar.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityUtil {

    /**
     * The keys must be decimal integer strings and the values strings. getCities depends on both,
     * and breaking either rule surfaces as an exception it does not catch.
     */
    public static final String CITY_JSON = "{\n" +
            "    \"1\": \"ADANA\",\n" +
            "    \"2\": \"ADIYAMAN\",\n" +
            "    \"3\": \"AFYONKARAHİSAR\",\n" +
            "    \"4\": \"AĞRI\",\n" +
            "    \"5\": \"AMASYA\",\n" +
            "    \"6\": \"ANKARA\",\n" +
            "    \"7\": \"ANTALYA\",\n" +
            "    \"8\": \"ARTVİN\",\n" +
            "    \"9\": \"AYDIN\",\n" +
            "    \"10\": \"BALIKESİR\",\n" +
            "    \"11\": \"BİLECİK\",\n" +
            "    \"12\": \"BİNGÖL\",\n" +
            "    \"13\": \"BİTLİS\",\n" +
            "    \"14\": \"BOLU\",\n" +
            "    \"15\": \"BURDUR\",\n" +
            "    \"16\": \"BURSA\",\n" +
            "    \"17\": \"ÇANAKKALE\",\n" +
            "    \"18\": \"ÇANKIRI\",\n" +
            "    \"19\": \"ÇORUM\",\n" +
            "    \"20\": \"DENİZLİ\",\n" +
            "    \"21\": \"DİYARBAKIR\",\n" +
            "    \"22\": \"EDİRNE\",\n" +
            "    \"23\": \"ELAZIĞ\",\n" +
            "    \"24\": \"ERZİNCAN\",\n" +
            "    \"25\": \"ERZURUM\",\n" +
            "    \"26\": \"ESKİŞEHİR\",\n" +
            "    \"27\": \"GAZİANTEP\",\n" +
            "    \"28\": \"GİRESUN\",\n" +
            "    \"29\": \"GÜMÜŞHANE\",\n" +
            "    \"30\": \"HAKKARİ\",\n" +
            "    \"31\": \"HATAY\",\n" +
            "    \"32\": \"ISPARTA\",\n" +
            "    \"33\": \"MERSİN\",\n" +
            "    \"34\": \"İSTANBUL\",\n" +
            "    \"35\": \"İZMİR\",\n" +
            "    \"36\": \"KARS\",\n" +
            "    \"37\": \"KASTAMONU\",\n" +
            "    \"38\": \"KAYSERİ\",\n" +
            "    \"39\": \"KIRKLARELİ\",\n" +
            "    \"40\": \"KIRŞEHİR\",\n" +
            "    \"41\": \"KOCAELİ\",\n" +
            "    \"42\": \"KONYA\",\n" +
            "    \"43\": \"KÜTAHYA\",\n" +
            "    \"44\": \"MALATYA\",\n" +
            "    \"45\": \"MANİSA\",\n" +
            "    \"46\": \"KAHRAMANMARAŞ\",\n" +
            "    \"47\": \"MARDİN\",\n" +
            "    \"48\": \"MUĞLA\",\n" +
            "    \"49\": \"MUŞ\",\n" +
            "    \"50\": \"NEVŞEHİR\",\n" +
            "    \"51\": \"NİĞDE\",\n" +
            "    \"52\": \"ORDU\",\n" +
            "    \"53\": \"RİZE\",\n" +
            "    \"54\": \"SAKARYA\",\n" +
            "    \"55\": \"SAMSUN\",\n" +
            "    \"56\": \"SİİRT\",\n" +
            "    \"57\": \"SİNOP\",\n" +
            "    \"58\": \"SİVAS\",\n" +
            "    \"59\": \"TEKİRDAĞ\",\n" +
            "    \"60\": \"TOKAT\",\n" +
            "    \"61\": \"TRABZON\",\n" +
            "    \"62\": \"TUNCELİ\",\n" +
            "    \"63\": \"ŞANLIURFA\",\n" +
            "    \"64\": \"UŞAK\",\n" +
            "    \"65\": \"VAN\",\n" +
            "    \"66\": \"YOZGAT\",\n" +
            "    \"67\": \"ZONGULDAK\",\n" +
            "    \"68\": \"AKSARAY\",\n" +
            "    \"69\": \"BAYBURT\",\n" +
            "    \"70\": \"KARAMAN\",\n" +
            "    \"71\": \"KIRIKKALE\",\n" +
            "    \"72\": \"BATMAN\",\n" +
            "    \"73\": \"ŞIRNAK\",\n" +
            "    \"74\": \"BARTIN\",\n" +
            "    \"75\": \"ARDAHAN\",\n" +
            "    \"76\": \"IĞDIR\",\n" +
            "    \"77\": \"YALOVA\",\n" +
            "    \"78\": \"KARABüK\",\n" +
            "    \"79\": \"KİLİS\",\n" +
            "    \"80\": \"OSMANİYE\",\n" +
            "    \"81\": \"DÜZCE\"\n" +
            "}";

    /**
     * Returns a fresh mutable list on each call, so callers may change their copy without
     * affecting later calls.
     */
    public static List<City> getCities() {
        List<City> cities = new ArrayList<>();
        try {
            // A syntax error in CITY_JSON throws JSONException here, and the method then returns
            // an empty list.
            JSONObject cityObject = new JSONObject(CITY_JSON);
            Iterator<String> iter = cityObject.keys();
            while (iter.hasNext()) {
                // Keys come from the object itself, so the get call below always finds them.
                String key = iter.next();

                // A non-string value throws ClassCastException, which the catch below does not
                // handle.
                String value = (String) cityObject.get(key);
                City city = new City();
                // Integer.valueOf("34") gives 34, which is unboxed into the int code. A
                // non-numeric key throws NumberFormatException, which is not caught.
                city.setCode(Integer.valueOf(key));
                city.setName(value);

                cities.add(city);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cities;
    }

    /**
     * Plain holder with code 0 and name null until the setters run.
     */
    public static class City {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the bare name, so widgets that display items through toString, such as
         * ArrayAdapter, show the name only. Before setName it returns null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
