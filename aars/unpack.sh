#!/bin/sh
# Unpacks what pom.xml copied: the classes of the libraries in target/aar go into target/aars.jar,
# those of the test libraries in target/test-aar into target/test-aars.jar. The resources of the
# libraries, under the app's own src/main/res, go through aapt into the R classes of the app and of
# each library package (compiled into aars.jar too) and into the resource apk that Robolectric
# reads (target/resources.ap_, which also carries src/main/assets). $1 is the framework's resource apk.
set -e
cd target
rm -rf x r && mkdir -p x r
res= pkgs=
unpack() { # $1: folder of AARs and jars, $2: the jar to make
  rm -rf classes && mkdir classes
  for f in $1/*; do
    n=$(basename "$f" | sed 's/\.[a-z]*$//')
    case "$f" in
      *.jar) unzip -qo "$f" -d classes ;;
      *.aar)
        unzip -qo "$f" -d "x/$n"
        [ ! -f "x/$n/classes.jar" ] || unzip -qo "x/$n/classes.jar" -d classes
        for j in x/$n/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
        if [ "$1" = aar ] && [ -n "$(ls x/$n/res 2>/dev/null)" ]; then
          # this aapt knows <item type="id"> but not the newer <id> tag, nor newer framework attributes
          find "x/$n/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
            -e '/<attr name="android:lStar"\/>/d' {} +
          res="$res -S x/$n/res"
          pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "x/$n/AndroidManifest.xml" | head -n 1)"
        fi ;;
    esac
  done
  if [ "$1" = aar ]; then
    main=../../src/main
    [ ! -d $main/res ] || res="-S $main/res $res"
    assets=; [ ! -d $main/assets ] || assets="-A $main/assets"
    aapt package -f -m --auto-add-overlay -M $main/AndroidManifest.xml -I "$3" $res $assets \
      --extra-packages "${pkgs#:}" -J r -F resources.ap_
    javac -nowarn -d classes $(find r -name R.java)
  fi
  rm -f classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA
  (cd classes && jar cf "../$2" .)
}
unpack aar aars.jar "$1"
unpack test-aar test-aars.jar
