#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, phase generate-sources, run in the project dir):
#   bash build/android-res.sh [extra R packages, colon-separated]
# Needs Debian's aapt (v1) and android-framework-res (API 29), and unzip (build/install-deps.sh). It
#  1. explodes target/aar/*.aar (maven-dependency-plugin copies them there) and unpacks their classes.jar and
#     libs/*.jar into target/classes, where kotlinc (its own output is target/kotlin-classes), kapt, javac and
#     surefire find them;
#  2. rewrites, in those copies and in a copy of src/main/res, the four things aapt v1 rejects (see below);
#  3. pins every 0x7f id of the hand-written src/main/java/**/R.java files that the res folders define
#     (public.xml), runs aapt
#     -> target/resources.ap_ + target/R.txt, and checks that every pin held;
#  4. writes R.java into target/generated-sources/r: for each AAR package the symbols of its R.txt, for each
#     extra package and the manifest package all symbols, values always from target/R.txt; never for a
#     package that has a hand-written R.java;
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
EXTRA=${1:-}; T=$PWD/target; X=$T/aar/x; W=$T/res; FW=/usr/share/android-framework-res/framework-res.apk
die() { echo "[android-res] ERROR: $*" >&2; exit 1; }
[ -f $FW ] || die "$FW missing: bash build/install-deps.sh"
rm -rf $X $W $T/generated-sources/r
mkdir -p $X $W/pins/values $W/sym $W/aapt-r $T/classes

# 1. AARs (no AAR here has META-INF/services, so plain unzip into one tree is enough)
for a in $T/aar/*.aar; do unzip -qo "$a" -d "$X/$(basename "$a" .aar)"; done
for j in $X/*/classes.jar $X/*/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done

# 2. what aapt v1 rejects:
#  - <id name="x"/> (lifecycle 2.3 and savedstate 1.1, needed by activity 1.2 / fragment 1.3): "Found tag id where
#    item is expected" -> <item type="id" name="x"/>
#  - declare-styleable giving a framework attr a format (constraintlayout 2.x; material 1.4 layouts use 2.x attrs):
#    "Attribute android:translationX has already been defined" -> format dropped
#  - forward references @id/x (material's time picker layouts; app layouts): "No resource found" -> @+id/x
#  - an app attr that an AAR also defines with another format ("already defined with incompatible format") ->
#    the app's format dropped
cp -r src/main/res $W/app
sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  $X/*/res/values*/*.xml
find $X/*/res $W/app -name '*.xml' ! -path '*/values*' -print0 | xargs -0 sed -i 's|"@id/|"@+id/|g'
for n in $(grep -ohsE '<attr name="[^"]+" format=' $W/app/values*/*.xml | cut -d'"' -f2); do
  if grep -qsE "<attr format=\"[^\"]*\" name=\"$n\"" $X/*/res/values*/*.xml; then
    sed -i -E "s/<attr name=\"$n\" format=\"[^\"]*\"/<attr name=\"$n\"/" $W/app/values*/*.xml
  fi
done

# 3. pins "type field 0x7f......": every int constant (not styleable) of a hand-written R.java
RJ=$(find src/main/java -name R.java)
awk 'function num(s,  n, i) { if (s !~ /^0x/) return s + 0
       for (i = 3; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", tolower(substr(s, i, 1))) - 1
       return n }
     match($0, /class [A-Za-z_]+/) { t = substr($0, RSTART + 6, RLENGTH - 6) }
     t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
       split(substr($0, RSTART + 4, RLENGTH - 4), f, / *= */); v = num(f[2])
       if (int(v / 16777216) != 127) next
       k = t " " f[1]; id = sprintf("0x%08x", v)
       if (k in pin && pin[k] != id) { print "[android-res] ERROR: " k " pinned to " pin[k] " and " id > "/dev/stderr"; exit 1 }
       pin[k] = id; print k, id }' $RJ /dev/null | sort -u > $W/pins.txt
grep -ohsE '<style name="[^"]+"' $X/*/res/values*/*.xml $W/app/values*/*.xml | cut -d'"' -f2 | sort -u > $W/styles.txt

# aapt v1 keeps the first of several definitions: pins, then the app, then the AARs
S=(-S $W/pins -S $W/app); for d in $X/*/res; do S+=(-S $d); done
[ ! -d src/main/assets ] || S+=(-A src/main/assets)
aapt_package() {
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -J $W/aapt-r --output-text-symbols $T \
    "${S[@]}" "$@" > $W/aapt.log 2>&1 || { cat $W/aapt.log >&2; die "aapt failed"; }
}
echo '<resources/>' > $W/pins/values/public.xml
aapt_package   # pass 1, no pins: which types exist
# pin only what the res folders define
awk 'NR == FNR { have[$2 " " $3] = 1; next } have[$1 " " $2]' $T/R.txt $W/pins.txt > $W/pins.def && mv $W/pins.def $W/pins.txt

# public.xml. aapt v1 wants type slot 1 to be attr or empty ("First type is not attr!"), so when attr is pinned
# elsewhere every unpinned type gets one pinned entry in the next free slot from 2 up. Pinned ids also need an
# <item type="id">: aapt v1 checks publics before it reads the layouts' @+id.
awk '$1 == "int" && $2 != "styleable"' $T/R.txt | sort -k2,3 | awk -v P=$W/pins.txt -v S=$W/styles.txt \
    -v X=$W/pins/values/public.xml '
  BEGIN { while ((getline l < S) > 0) { f = l; gsub(/\./, "_", f); real[f] = l }
          while ((getline l < P) > 0) { split(l, p, " "); pins[++n] = l; slot[p[1]] = substr(p[3], 5, 2); used[slot[p[1]]] = 1 }
          fix = n && !(("attr" in slot) && slot["attr"] == "01") }
  fix && !($2 in slot) {
    for (s = 2; (sprintf("%02x", s) in used); s++) ;
    slot[$2] = sprintf("%02x", s); used[slot[$2]] = 1; pins[++n] = $2 " " $3 " 0x7f" slot[$2] "0000" }
  END { print "<resources>" > X
        for (i = 1; i <= n; i++) { split(pins[i], p, " "); print pins[i]
          name = (p[1] == "style" && (p[2] in real)) ? real[p[2]] : p[2]
          if (p[1] == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name > X
          printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", p[1], name, p[3] > X }
        print "</resources>" > X }' > $W/allpins.txt
aapt_package -F $T/resources.ap_   # pass 2
awk 'NR == FNR { got[$2 " " $3] = $4; next }
     got[$1 " " $2] != $3 { print "[android-res] ERROR: aapt gave " $1 "/" $2 " = " got[$1 " " $2] ", pinned " $3; bad = 1 }
     END { exit bad }' $T/R.txt $W/allpins.txt >&2 || exit 1

# 4. R classes
pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APP=$(pkg src/main/AndroidManifest.xml)
HAND=" $(sed -n 's/^ *package  *\([A-Za-z0-9_.]*\) *;.*/\1/p' $RJ /dev/null | tr '\n' ' ')"
for d in $X/*; do [ ! -s $d/R.txt ] || cat $d/R.txt >> "$W/sym/$(pkg $d/AndroidManifest.xml)"; done
for p in $APP ${EXTRA//:/ }; do cp $T/R.txt $W/sym/$p; done
for f in $W/sym/*; do
  p=$(basename $f); case "$HAND" in *" $p "*) continue ;; esac
  mkdir -p $T/generated-sources/r/${p//.//}
  sort -u $f | awk -v pkg=$p '
    NR == FNR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    ($1 " " $2 " " $3) in val { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$1 " " $2 " " $3] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/R.txt - > $T/generated-sources/r/${p//.//}/R.java
done

# 5. Robolectric
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ $APP > $T/test-classes/com/android/tools/test_config.properties
echo "[android-res] $(ls $T/aar/*.aar | wc -l) AARs, $(wc -l < $W/allpins.txt) pinned ids, $(ls $W/sym | wc -l) R packages"
