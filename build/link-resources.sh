#!/usr/bin/env bash
# Build step (run by Maven from target/): puts the classes of every AAR that Maven copied into aar/
# on the class path, links their res/ and the app's with Debian's aapt into R classes and app.ap_,
# and tells Robolectric where the linked resources, manifest and assets are.
set -euo pipefail
framework=$1
app=$(cd .. && pwd)/src/main
mkdir -p classes test-classes/com/android/tools generated-sources/r
for f in aar/*.aar; do rm -rf "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"; done
# aapt reads ids declared as <item type="id">, not in the newer <id> form.
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
# The rating dialog was built on the support library: point it at the androidx classes, as jetifier would.
java -jar /usr/share/java/jarjar.jar process ../build/jetifier-rules.txt \
  aar/com.codemybrainsout.rating.ratingdialog/classes.jar aar/ratingdialog-androidx.jar
mv aar/ratingdialog-androidx.jar aar/com.codemybrainsout.rating.ratingdialog/classes.jar
for d in aar/*/; do
  d=${d%/}
  out=classes
  case $d in aar/androidx.test.*) out=test-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
done
res=() packages=()
for d in aar/*/; do
  d=${d%/}
  case $d in aar/androidx.test.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" -S "$app/res" "${res[@]}" \
  -A "$app/assets" -I "$framework" -J generated-sources/r -F app.ap_ \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/app.ap_
android_merged_manifest=$app/AndroidManifest.xml
android_merged_assets=$app/assets
android_custom_package=app.feed.ui
PROPS
