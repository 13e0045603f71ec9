/*
 * Holds a fixed, in-memory table of countries, each with a name, a two-letter code (code1), a
 * three-letter code (code2) and a dialing prefix (code3), and answers lookups against it. The
 * table is built on the first call to getCountryData and kept in the static countries list. Every
 * lookup scans that list in insertion order, so when several entries share a value the first one
 * wins. Lookups compare with equalsIgnoreCase and never return null: name lookups give an empty
 * string on a miss, and record lookups give either an all-empty Country or the table's first
 * entry. Country also turns its code1 into the path of a bundled flag image.
 */
package com.cyvizo.impact_weather.data;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static; the only state is the shared countries list.
 */
public class CountryData {

    /**
     * Scans for the first entry whose code1 equals the argument ignoring case and returns its
     * name, e.g. "de" gives "Germany". A null or unknown code matches nothing, since
     * equalsIgnoreCase(null) is false, and yields the empty string.
     */
    public static String getCountryByCode1(String code1) {
        for(Country country:getCountryData()) {
            if(country.code1.equalsIgnoreCase(code1)) return country.country;
        }

        // An empty string, not null, signals a miss, so callers can display or compare the result
        // directly.
        return "";
    }

    /**
     * Same scan on the three-letter code2, e.g. "gbr" gives "United Kingdom". "Congo" and
     * "Republic of the Congo" both carry "COG", so "COG" resolves to "Congo", the earlier entry.
     */
    public static String getCountryByCode2(String code2) {
        for(Country country:getCountryData()) {
            if(country.code2.equalsIgnoreCase(code2)) return country.country;
        }

        return "";
    }

    /**
     * Matches code3, the dialing prefix, including its plus sign: "+44" finds "United Kingdom" but
     * "44" finds nothing. Shared prefixes resolve to the earlier entry: "+1" gives "Canada", not
     * "United States", and "+7" gives "Kazakhstan", not "Russia".
     */
    public static String getCountryByCode3(String code3) {
        for(Country country:getCountryData()) {
            if(country.code3.equalsIgnoreCase(code3)) return country.country;
        }

        return "";
    }

    /**
     * Returns the whole Country for a two-letter code. Unlike the other record lookups, a miss,
     * including a null code, falls back to the first table entry (Afghanistan, code1 "AF") rather
     * than to an empty Country. Callers therefore always get a real country, but they cannot tell
     * a miss from an "AF" match.
     */
    public static Country getCountryDataByCode1(String code1) {
        for(Country country:getCountryData()) {
            if(country.code1.equalsIgnoreCase(code1)) return country;
        }

        // get(0) needs the table to be non-empty, which holds as long as no other code has cleared
        // the public countries list.
        return getCountryData().get(0);
    }

    /**
     * Looks up by full display name, ignoring case. It only matches names spelled exactly as in
     * the table, including parenthesised parts such as "Burma (Myanmar)" or "Ivory Coast (Côte
     * d'Ivoire)".
     */
    public static Country getCountryDataByCountry(String country2) {
        for(Country country:getCountryData()) {
            if(country.country.equalsIgnoreCase(country2)) return country;
        }

        // A miss returns a fresh Country whose fields are all empty strings, so callers can read
        // them without null checks; its getFlag still builds a path, ending in "flags/.png".
        return new Country();
    }

    /**
     * Record lookup on the three-letter code2. The first match wins, and a miss yields an
     * all-empty Country, as with getCountryDataByCountry.
     */
    public static Country getCountryDataByCode2(String code2) {
        for(Country country:getCountryData()) {
            if(country.code2.equalsIgnoreCase(code2)) return country;
        }

        return new Country();
    }

    /**
     * Record lookup on the dialing prefix code3, including the plus sign. Shared prefixes resolve
     * to the earlier entry, e.g. "+39" returns the Holy See entry rather than Italy, and "+61"
     * returns Australia rather than Christmas Island.
     */
    public static Country getCountryDataByCode3(String code3) {
        for(Country country:getCountryData()) {
            if(country.code3.equalsIgnoreCase(code3)) return country;
        }

        return new Country();
    }

    /**
     * Cache of the table, null until the first getCountryData call fills it. Callers receive this
     * same list object, so anything they add, remove or change in it is seen by every later
     * lookup. Setting it back to null makes the next call rebuild it.
     */
    public static List<Country> countries;

    /**
     * Builds the table once and returns the cached list on every later call. Entries are added in
     * the order written below, and that order decides which entry each lookup returns when values
     * repeat.
     */
    public static List<Country> getCountryData() {
        // This null check is the only guard: once filled, the list is returned as is and never
        // rebuilt.
        if(countries!=null) return countries;

        countries = new ArrayList<>();

        // Each entry passes name, code1, code2 and code3 in that order. The two-letter code1 also
        // names the flag image file used by getFlag.
        countries.add(new Country("Afghanistan", "AF", "AFG", "+93"));
        countries.add(new Country("Albania", "AL","ALB", "+355"));
        countries.add(new Country("Algeria", "DZ","DZA", "+213"));
        countries.add(new Country("Andorra", "AD","AND", "+376"));
        countries.add(new Country("Angola", "AO","AGO", "+244"));
        countries.add(new Country("Anguilla", "AI","AIA", "+1264"));
        countries.add(new Country("Antigua and Barbuda", "AG","ATG", "+1268"));
        countries.add(new Country("Argentina", "AR","ARG", "+54"));
        countries.add(new Country("Armenia", "AM","ARM", "+374"));
        countries.add(new Country("Aruba", "AW","ABW", "+297"));
        countries.add(new Country("Australia", "AU","AUS", "+61"));
        countries.add(new Country("Austria", "AT","AUT", "+43"));
        countries.add(new Country("Azerbaijan", "AZ","AZE", "+994"));
        countries.add(new Country("Bahamas", "BS","BHS", "+1242"));
        countries.add(new Country("Bahrain", "BH","BHR", "+973"));
        countries.add(new Country("Bangladesh", "BD","BGD", "+880"));
        countries.add(new Country("Barbados", "BB","BRB", "+1246"));
        countries.add(new Country("Belarus", "BY","BLR", "+375"));
        countries.add(new Country("Belgium", "BE","BEL", "+32"));
        countries.add(new Country("Belize", "BZ","BLZ", "+501"));
        countries.add(new Country("Benin", "BJ","BEN", "+229"));
        countries.add(new Country("Bermuda", "BM","BMU", "+1441"));
        countries.add(new Country("Bhutan", "BT","BTN", "+975"));
        countries.add(new Country("Bolivia", "BO","BOL", "+591"));
        countries.add(new Country("Bosnia and Herzegovina", "BA","BIH", "+387"));
        countries.add(new Country("Botswana", "BW","BWA", "+267"));
        countries.add(new Country("Brazil", "BR","BRA", "+55"));
        countries.add(new Country("British Virgin Islands", "VG","VGB", "+1284"));
        countries.add(new Country("Brunei", "BN","BRN", "+673"));
        countries.add(new Country("Bulgaria", "BG","BGR", "+359"));
        countries.add(new Country("Burkina Faso", "BF","BFA", "+226"));
        countries.add(new Country("Burma (Myanmar)", "MM","MMR", "+95"));
        countries.add(new Country("Burundi", "BI","BDI", "+257"));
        countries.add(new Country("Cambodia", "KH","KHM", "+855"));
        countries.add(new Country("Cameroon", "CM","CMR", "+237"));
        // Canada comes before United States and both use "+1", so prefix lookups for "+1" return
        // Canada.
        countries.add(new Country("Canada", "CA","CAN", "+1"));
        countries.add(new Country("Cape Verde", "CV","CPV", "+238"));
        countries.add(new Country("Cayman Islands", "KY","CYM", "+1345"));
        countries.add(new Country("Central African Republic", "CF","CAF", "+236"));
        countries.add(new Country("Chad", "TD","TCD", "+235"));
        countries.add(new Country("Chile", "CL","CHL", "+56"));
        countries.add(new Country("China", "CN","CHN", "+86"));
        countries.add(new Country("Christmas Island", "CX","CXR", "+61"));
        countries.add(new Country("Colombia", "CO","COL", "+57"));
        countries.add(new Country("Comoros", "KM","COM", "+269"));
        // This entry and "Republic of the Congo" further down share every code. Code lookups for
        // "CG", "COG" or "+242" return this one, and the later entry can be reached only by name.
        countries.add(new Country("Congo", "CG","COG", "+242"));
        countries.add(new Country("Cook Islands", "CK","COK", "+682"));
        countries.add(new Country("Costa Rica", "CR","CRC", "+506"));
        countries.add(new Country("Croatia", "HR","HRV", "+385"));
        countries.add(new Country("Cuba", "CU","CUB", "+53"));
        countries.add(new Country("Cyprus", "CY","CYP", "+357"));
        countries.add(new Country("Czech Republic", "CZ","CZE", "+420"));
        countries.add(new Country("Democratic Republic of the Congo", "CD","COD", "+243"));
        countries.add(new Country("Denmark", "DK","DNK", "+45"));
        countries.add(new Country("Djibouti", "DJ","DJI", "+253"));
        countries.add(new Country("Dominica", "DM","DMA", "+1767"));
        countries.add(new Country("Dominican Republic", "DO","DOM", "+1809"));
        countries.add(new Country("Ecuador", "EC","ECU", "+593"));
        countries.add(new Country("Egypt", "EG","EGY", "+20"));
        countries.add(new Country("El Salvador", "SV","SLV", "+503"));
        countries.add(new Country("Equatorial Guinea", "GQ","GNQ", "+240"));
        countries.add(new Country("Eritrea", "ER","ERI", "+291"));
        countries.add(new Country("Estonia", "EE","EST", "+372"));
        countries.add(new Country("Ethiopia", "ET","ETH", "+251"));
        countries.add(new Country("Falkland Islands", "FK","FLK", "+500"));
        countries.add(new Country("Faroe Islands", "FO","FRO", "+298"));
        countries.add(new Country("Fiji", "FJ","FJI", "+679"));
        countries.add(new Country("Finland", "FI","FIN", "+358"));
        countries.add(new Country("France", "FR","FRA", "+33"));
        countries.add(new Country("Gabon", "GA","GAB", "+241"));
        countries.add(new Country("Gambia", "GM","GMB", "+220"));
        countries.add(new Country("Georgia", "GE","GEO", "+995"));
        countries.add(new Country("Germany", "DE","DEU", "+49"));
        countries.add(new Country("Ghana", "GH","GHA", "+233"));
        countries.add(new Country("Greece", "GR","GRC", "+30"));
        countries.add(new Country("Greenland", "GL","GRL", "+299"));
        countries.add(new Country("Grenada", "GD","GRD", "+1473"));
        countries.add(new Country("Guatemala", "GT","GTM", "+502"));
        countries.add(new Country("Guinea", "GN","GIN", "+224"));
        countries.add(new Country("Guinea-Bissau", "GW","GNB", "+245"));
        countries.add(new Country("Guyana", "GY","GUY", "+592"));
        countries.add(new Country("Haiti", "HT","HTI", "+509"));
        countries.add(new Country("Holy See (Vatican City)", "VA","VAT", "+39"));
        countries.add(new Country("Honduras", "HN","HND", "+504"));
        countries.add(new Country("Hong Kong", "HK","HKG", "+852"));
        countries.add(new Country("Hungary", "HU","HUN", "+36"));
        countries.add(new Country("Iceland", "IS","ISL", "+354"));
        countries.add(new Country("India", "IN","IND", "+91"));
        countries.add(new Country("Indonesia", "ID","IDN", "+62"));
        countries.add(new Country("Iran", "IR","IRN", "+98"));
        countries.add(new Country("Iraq", "IQ","IRQ", "+964"));
        countries.add(new Country("Ireland", "IE","IRL", "+353"));
        countries.add(new Country("Israel", "IL","ISR", "+972"));
        countries.add(new Country("Italy", "IT","ITA", "+39"));
        countries.add(new Country("Ivory Coast (Côte d'Ivoire)", "CI","CIV", "+225"));
        countries.add(new Country("Jamaica", "JM","JAM", "+1876"));
        countries.add(new Country("Japan", "JP","JPN", "+81"));
        countries.add(new Country("Jordan", "JO","JOR", "+962"));
        // Kazakhstan and Russia share "+7", and prefix lookups stop here first.
        countries.add(new Country("Kazakhstan", "KZ","KAZ", "+7"));
        countries.add(new Country("Kenya", "KE","KEN", "+254"));
        countries.add(new Country("Kiribati", "KI","KIR", "+686"));
        countries.add(new Country("Kuwait", "KW","KWT", "+965"));
        countries.add(new Country("Kyrgyzstan", "KG","KGZ", "+996"));
        countries.add(new Country("Laos", "LA","LAO", "+856"));
        countries.add(new Country("Latvia", "LV","LVA", "+371"));
        countries.add(new Country("Lebanon", "LB","LBN", "+961"));
        countries.add(new Country("Lesotho", "LS","LSO", "+266"));
        countries.add(new Country("Liberia", "LR","LBR", "+231"));
        countries.add(new Country("Libya", "LY","LBY", "+218"));
        countries.add(new Country("Liechtenstein", "LI","LIE", "+423"));
        countries.add(new Country("Lithuania", "LT","LTU", "+370"));
        countries.add(new Country("Luxembourg", "LU","LUX", "+352"));
        countries.add(new Country("Macau", "MO","MAC", "+853"));
        countries.add(new Country("Macedonia", "MK","MKD", "+389"));
        countries.add(new Country("Madagascar", "MG","MDG", "+261"));
        countries.add(new Country("Malawi", "MW","MWI", "+265"));
        countries.add(new Country("Malaysia", "MY","MYS", "+60"));
        countries.add(new Country("Maldives", "MV","MDV", "+960"));
        countries.add(new Country("Mali", "ML","MLI", "+223"));
        countries.add(new Country("Malta", "MT","MLT", "+356"));
        countries.add(new Country("Marshall Islands", "MH","MHL", "+692"));
        countries.add(new Country("Mauritania", "MR","MRT", "+222"));
        countries.add(new Country("Mauritius", "MU","MUS", "+230"));
        countries.add(new Country("Mexico", "MX","MEX", "+52"));
        countries.add(new Country("Micronesia", "FM","FSM", "+691"));
        countries.add(new Country("Moldova", "MD","MDA", "+373"));
        countries.add(new Country("Monaco", "MC","MCO", "+377"));
        countries.add(new Country("Mongolia", "MN","MNG", "+976"));
        countries.add(new Country("Montenegro", "ME","MNE", "+382"));
        countries.add(new Country("Montserrat", "MS","MSR", "+1664"));
        countries.add(new Country("Morocco", "MA","MAR", "+212"));
        countries.add(new Country("Mozambique", "MZ","MOZ", "+258"));
        countries.add(new Country("Namibia", "NA","NAM", "+264"));
        countries.add(new Country("Nauru", "NR","NRU", "+674"));
        countries.add(new Country("Nepal", "NP","NPL", "+977"));
        countries.add(new Country("Netherlands", "NL","NLD", "+31"));
        countries.add(new Country("New Caledonia", "NC","NCL", "+687"));
        countries.add(new Country("New Zealand", "NZ","NZL", "+64"));
        countries.add(new Country("Nicaragua", "NI","NIC", "+505"));
        countries.add(new Country("Niger", "NE","NER", "+227"));
        countries.add(new Country("Nigeria", "NG","NGA", "+234"));
        countries.add(new Country("Niue", "NU","NIU", "+683"));
        countries.add(new Country("Norfolk Island", "NF","NFK", "+672"));
        countries.add(new Country("North Korea", "KP","PRK", "+850"));
        countries.add(new Country("Norway", "NO","NOR", "+47"));
        countries.add(new Country("Oman", "OM","OMN", "+968"));
        countries.add(new Country("Pakistan", "PK","PAK", "+92"));
        countries.add(new Country("Palau", "PW","PLW", "+680"));
        countries.add(new Country("Palestine", "PS","PSE", "+970"));
        countries.add(new Country("Panama", "PA","PAN", "+507"));
        countries.add(new Country("Papua New Guinea", "PG","PNG", "+675"));
        countries.add(new Country("Paraguay", "PY","PRY", "+595"));
        countries.add(new Country("Peru", "PE","PER", "+51"));
        countries.add(new Country("Philippines", "PH","PHL", "+63"));
        countries.add(new Country("Pitcairn Islands", "PN","PCN", "+870"));
        countries.add(new Country("Poland", "PL","POL", "+48"));
        countries.add(new Country("Portugal", "PT","PRT", "+351"));
        countries.add(new Country("Qatar", "QA","QAT", "+974"));
        countries.add(new Country("Republic of the Congo", "CG","COG", "+242"));
        // From here the code arguments are spaced differently, but the argument order is
        // unchanged.
        countries.add(new Country("Romania", "RO", "ROU","+40"));
        countries.add(new Country("Russia", "RU", "RUS","+7"));
        countries.add(new Country("Rwanda", "RW", "RWA","+250"));
        countries.add(new Country("Saint Helena", "SH", "SHN","+290"));
        countries.add(new Country("Saint Kitts and Nevis", "KN", "KNA","+1869"));
        countries.add(new Country("Saint Lucia", "LC", "LCA","+1758"));
        countries.add(new Country("Saint Pierre and Miquelon", "PM", "SPM","+508"));
        countries.add(new Country("Saint Vincent and the Grenadines", "VC", "VCT","+1784"));
        countries.add(new Country("Samoa", "WS", "WSM","+685"));
        countries.add(new Country("San Marino", "SM", "SMR","+378"));
        countries.add(new Country("Sao Tome and Principe", "ST", "STP","+239"));
        countries.add(new Country("Saudi Arabia", "SA", "SAU","+966"));
        countries.add(new Country("Senegal", "SN", "SEN","+221"));
        countries.add(new Country("Serbia", "RS", "SRB","+381"));
        countries.add(new Country("Seychelles", "SC", "SYC","+248"));
        countries.add(new Country("Sierra Leone", "SL", "SLE","+232"));
        countries.add(new Country("Singapore", "SG", "SGP","+65"));
        countries.add(new Country("Slovakia", "SK", "SVK","+421"));
        countries.add(new Country("Slovenia", "SI", "SVN","+386"));
        countries.add(new Country("Solomon Islands", "SB", "SLB","+677"));
        countries.add(new Country("Somalia", "SO", "SOM","+252"));
        countries.add(new Country("South Africa", "ZA", "ZAF","+27"));
        countries.add(new Country("South Korea", "KR", "KOR","+82"));
        countries.add(new Country("South Sudan", "SS", "SSD","+211"));
        countries.add(new Country("Spain", "ES", "ESP","+34"));
        countries.add(new Country("Sri Lanka", "LK", "LKA","+94"));
        countries.add(new Country("Sudan", "SD", "SDN","+249"));
        countries.add(new Country("Suriname", "SR", "SUR","+597"));
        countries.add(new Country("Swaziland", "SZ", "SWZ","+268"));
        countries.add(new Country("Sweden", "SE", "SWE","+46"));
        countries.add(new Country("Switzerland", "CH", "CHE","+41"));
        countries.add(new Country("Syria", "SY", "SYR","+963"));
        countries.add(new Country("Taiwan", "TW", "TWN","+886"));
        countries.add(new Country("Tajikistan", "TJ", "TJK","+992"));
        countries.add(new Country("Tanzania", "TZ", "TZA","+255"));
        countries.add(new Country("Thailand", "TH", "THA","+66"));
        countries.add(new Country("Timor-Leste (East Timor)", "TL", "TLS","+670"));
        countries.add(new Country("Togo", "TG", "TGO","+228"));
        countries.add(new Country("Tokelau", "TK", "TKL","+690"));
        countries.add(new Country("Tonga Islands", "TO", "TON","+676"));
        countries.add(new Country("Trinidad and Tobago", "TT", "TTO","+1868"));
        countries.add(new Country("Tunisia", "TN", "TUN","+216"));
        countries.add(new Country("Turkey", "TR", "TUR","+90"));
        countries.add(new Country("Turkmenistan", "TM", "TKM","+993"));
        countries.add(new Country("Turks and Caicos Islands", "TC", "TCA","+1649"));
        countries.add(new Country("Tuvalu", "TV", "TUV","+688"));
        countries.add(new Country("Uganda", "UG", "UGA","+256"));
        countries.add(new Country("Ukraine", "UA", "UKR","+380"));
        countries.add(new Country("United Arab Emirates", "AE", "ARE","+971"));
        countries.add(new Country("United Kingdom", "GB", "GBR","+44"));
        countries.add(new Country("United States", "US", "USA","+1"));
        countries.add(new Country("Uruguay", "UY", "URY","+598"));
        countries.add(new Country("Uzbekistan", "UZ", "UZB","+998"));
        countries.add(new Country("Vanuatu", "VU", "VUT","+678"));
        countries.add(new Country("Venezuela", "VE", "VEN","+58"));
        countries.add(new Country("Vietnam", "VN", "VNM","+84"));
        countries.add(new Country("Yemen", "YE", "YEM","+967"));
        countries.add(new Country("Zambia", "ZM", "ZMB","+260"));
        countries.add(new Country("Zimbabwe", "ZW", "ZWE","+263"));



        // The cached field itself is returned, not a copy.
        return countries;
    }

    /**
     * A plain record with public mutable fields. Lookups hand out the shared table instances, so
     * changing a returned Country changes the table for everyone.
     */
    public static class Country {
        public String country;
        /**
         * Two-letter code such as "US", used both for lookups and for the flag file name.
         */
        public String code1;
        /**
         * Three-letter code such as "USA".
         */
        public String code2;
        /**
         * Dialing prefix with its plus sign, such as "+1"; several entries share the same value.
         */
        public String code3;

        /**
         * Stores the values in field order with no checks. A null code would make lookups that
         * read it throw on equalsIgnoreCase, and a null code1 would make getFlag throw on
         * toLowerCase.
         */
        public Country(String country, String code1, String code2, String code3) {
            this.country = country;
            this.code1 = code1;
            this.code2 = code2;
            this.code3 = code3;
        }


        /**
         * The empty record returned on a miss; all four fields are empty strings rather than null.
         */
        public Country() {
            this.country = "";
            this.code1 = "";
            this.code2 = "";
            this.code3 = "";
        }

        public String getFlag() {
            return "file:///android_asset/flags/"+code1.toLowerCase()+".png";
        }
    }
}
